package unnamed;

import android.view.View;

/**
 * Asks for the secret photo of the item's owner, looked up by position at click time.
 */
class FollowClickListener implements View.OnClickListener {
	final int position;
	final PhotoGalleryAdapter adapter;

	public void onClick(View view) {
		PhotoItem item = adapter.items.get(position);
		adapter.requestSecretPhoto(item.getUserId());
	}

	FollowClickListener(PhotoGalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
