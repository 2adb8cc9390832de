package com.quavinia.control.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import unnamed.UserInfo;

/**
 * The swiped row's delete item asks, as a long press does, before the contact is removed.
 */
class InfoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final InfoActivity activity;

	InfoMenuItemClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		activity.pageIndex = position;
		UserInfo user = activity.userList.get(position);
		activity.showDeleteDialog(user.getProvince());
	}
}
