package unnamed;

import android.view.View;

/**
 * Remembers the clicked page in adapter.currentIndex before opening the secret-photo dialog for
 * the item.
 */
class InviteClickListener implements View.OnClickListener {
	final int position;
	final PhotoItem item;
	final PhotoGalleryAdapter adapter;

	public void onClick(View view) {
		adapter.currentIndex = position;
		// VIP items open the dialog in mode "1" and all others in mode "2". Both pass the same
		// unlock code, tip text and photo id.
		if (item.getVipFlag().equals("1")) {
			adapter.showSecretPhotoDialog("1", item.getUnlockCode(), item.getTipText(), item.getPhotoId());
		} else {
			String secretKey = item.getPhotoId();
			adapter.showSecretPhotoDialog("2", item.getUnlockCode(), item.getTipText(), secretKey);
		}
	}

	InviteClickListener(PhotoGalleryAdapter adapter, int index, PhotoItem photoItem) {
		super();
		this.adapter = adapter;
		position = index;
		item = photoItem;
	}
}
