/*
 * On a long press, opens the delete dialog for a valid row with that row's getProvince() value. It
 * returns true on every path, so the long press is always consumed.
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import unnamed.UserInfo;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final InfoActivity activity;
	
	ItemLongClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position is stored before the bounds check, and handler case 5 removes this index
		// when no row matches the deleted id.
		activity.pageIndex = position;
		
		if (activity.userList == null || activity.userList.size() == 0 
				|| position < 0 || position >= activity.userList.size()) {
			return true;
		}
		
		UserInfo user = activity.userList.get(position);
		
		activity.showDeleteDialog(user.getProvince());
		
		return true;
	}
}
