package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

/**
 * Opens the user detail screen for the item at the stored position. The "tuid" extra carries that
 * item's user id.
 */
class UserDetailClickListener implements View.OnClickListener {
	final int position;
	final PhotoGalleryAdapter adapter;

	public void onClick(View view) {
		Intent intent;
		intent = new Intent(adapter.context, UserDetailActivity.class);
		intent.putExtra("tuid", adapter.items.get(position).getUserId());
		// An empty "from" extra is still sent.
		intent.putExtra("from", "");
		adapter.context.startActivity(intent);
	}
	
	UserDetailClickListener(PhotoGalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
