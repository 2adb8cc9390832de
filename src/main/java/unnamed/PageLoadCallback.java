package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Appends a non-empty page to the shared list and takes the new vip value. It then asks the
 * handler to refresh the pager.
 */
class PageLoadCallback implements ResultCallback<HashMap<String, Object>> {
	final GalleryAdapter adapter;

	public void onFailure() {
	}

	public void onSuccess(HashMap<String, Object> map) {
		String resultCode = (String) map.get("rstcode");
		if (resultCode.equals("1")) {
			@SuppressWarnings("unchecked")
			ArrayList<PhotoItem> array = (ArrayList<PhotoItem>) map.get("array");
			if (array != null && array.size() != 0) {
				SharedLists.listItems.addAll(array);
			}
			// vip is overwritten even when the map has no "vip" entry.
			adapter.vip = (String) map.get("vip");
			adapter.handler.sendEmptyMessage(1999);
		}

	}

	public void onStart() {
	}

	PageLoadCallback(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
