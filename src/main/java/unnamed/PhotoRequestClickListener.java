package unnamed;

import android.view.View;

/**
 * Sends a private-photo request for the item at the stored position.
 */
class PhotoRequestClickListener implements View.OnClickListener {
	final int position;
	final PhotoGalleryAdapter adapter;

	public void onClick(View view) {
		PhotoItem item = adapter.items.get(position);
		adapter.sendPrivateRequest(item);
	}

	PhotoRequestClickListener(PhotoGalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
