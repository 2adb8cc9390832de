package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

/**
 * Opens the user detail screen for the item at this position, looked up when clicked.
 */
class UserClickListener implements View.OnClickListener {
	final int position;
	final GalleryAdapter adapter;

	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, UserDetailActivity.class);
		intent.putExtra("tuid", adapter.items.get(position).getUserId());
		intent.putExtra("from", "");
		adapter.context.startActivity(intent);
	}

	UserClickListener(GalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
