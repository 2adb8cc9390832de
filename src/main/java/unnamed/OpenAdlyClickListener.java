package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

/**
 * Opens the voice-greeting setup screen and passes the user's sex.
 */
class OpenAdlyClickListener implements DialogInterface.OnClickListener {
	final GalleryAdapter adapter;

	public void onClick(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(adapter.context, AdlyActivity.class);
		intent.putExtra("sex", adapter.userSex);
		intent.putExtra("from", "");
		adapter.context.startActivity(intent);
	}

	OpenAdlyClickListener(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
