package unnamed;

import android.view.View;

/**
 * VIP photos open the dialog in mode "1", which leads to the account screen. Others use mode "2"
 * to request an unlock.
 */
class ItemClickListener implements View.OnClickListener {
	final PhotoItem item;
	final GalleryAdapter adapter;

	public void onClick(View v) {
		if (item.getVipFlag().equals("1")) {
			adapter.showConfirmDialog("1", item.getUnlockCode(), item.getTipText(), item.getPhotoId());
		} else {
			String uuid = item.getPhotoId();
			adapter.showConfirmDialog("2", item.getUnlockCode(), item.getTipText(), uuid);
		}
	}

	ItemClickListener(GalleryAdapter galleryadapter, PhotoItem item) {
		super();
		adapter = galleryadapter;
		this.item = item;
	}
}
