/*
 * Handles a tap on a list row. An empty list or an out-of-range position is ignored. Otherwise the
 * row becomes currentUser and its getProvince() value goes to requestAction, and handler case 401
 * later reads currentUser.
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import unnamed.UserInfo;

class ItemClickListener implements AdapterView.OnItemClickListener{
	final InfoActivity activity;
	
	ItemClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.userList == null || activity.userList.size() == 0 
				|| position < 0 || position >= activity.userList.size()) {
			return;
		}
		
		activity.currentUser = activity.userList.get(position);
		
		if (activity.currentUser == null) {
			return;
		} else {
			activity.requestAction(activity.currentUser.getProvince());
		}
	}
}
