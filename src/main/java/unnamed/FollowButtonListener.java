package unnamed;

import android.view.View;

/**
 * Follows the owner of the item at the stored position.
 */
class FollowButtonListener implements View.OnClickListener {
	final int position;
	final GalleryAdapter adapter;

	public void onClick(View view) {
		PhotoItem item = adapter.items.get(position);
		adapter.followUser(item.getUserId());
	}

	FollowButtonListener(GalleryAdapter adapter, int index) {
		super();
		this.adapter = adapter;
		position = index;
	}
}
