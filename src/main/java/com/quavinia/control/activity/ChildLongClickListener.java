package com.quavinia.control.activity;

import android.view.View;

import unnamed.UserInfo;

/**
 * Long-press handler for a row. It only acts in group 0 and group 2; group 1 ignores long presses.
 */
class ChildLongClickListener implements View.OnLongClickListener {

	ChildLongClickListener(InfoListAdapter listAdapter, int group, int child) {
		adapter = listAdapter;
		groupPosition = group;
		childPosition = child;
	}

	@Override
	public boolean onLongClick(View v) {
		if ((groupPosition == 0) || (groupPosition == 2)) {
			// The group is stored in relationType and the child position in pageIndex, for use
			// once deletion is confirmed.
			adapter.listView.relationType = groupPosition;
			adapter.listView.pageIndex = childPosition;
			// 取被长按的条目，而不是最后绑定的条目
			UserInfo item = (groupPosition == 0
					? adapter.listView.followers.get(childPosition)
					: adapter.listView.blacklist.get(childPosition));
			adapter.listView.showDeleteConfirm(item.getProvince());
		}
		// Returning false leaves the long press unconsumed, so a click may also be delivered.
		return false;
	}

	final int groupPosition;
	final int childPosition;
	final InfoListAdapter adapter;
}
