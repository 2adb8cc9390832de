package unnamed;

import android.view.View;

/**
 * Sends a greet request for the item at the stored position.
 */
class PhotoClickListener implements View.OnClickListener {
	final int position;
	final GalleryAdapter adapter;

	public void onClick(View view) {
		PhotoItem item = adapter.items.get(position);
		adapter.requestPhotoAccess(item);

	}

	PhotoClickListener(GalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
