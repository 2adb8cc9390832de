/*
 * Opens a screen for a tapped child row of the adapter's three-group list, which is held by
 * ExtendedListView. Group 0 reads from followers and group 2 reads from blacklist. Both pick
 * ChatNoticeActivity, ChatLoveActivity or ChatActivity from the item's getNickname() value and
 * start it for a result with request code 0. Group 1 reads from following and opens
 * UserDetailActivity only while the activity's isLoading flag is set; otherwise it shows the VIP
 * dialog.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import unnamed.UserInfo;

class ChildClickListener implements View.OnClickListener {

	/**
	 * The positions are fixed when getChildView creates the listener, so they must still index the
	 * same lists when the click arrives.
	 */
	ChildClickListener(InfoListAdapter listAdapter, int group, int child) {
		adapter = listAdapter;
		groupPosition = group;
		childPosition = child;
	}

	@Override
	public void onClick(View v) {
		if (groupPosition == 0) {
			UserInfo tmpData = adapter.listView.followers
					.get(childPosition);
			Intent intent = null;
			// A null or empty nickname opens the plain ChatActivity, the same as any value other
			// than "5" or "6".
			if (!TextUtils.isEmpty(tmpData.getNickname())) {
				if (tmpData.getNickname().equals("5")) {
					intent = new Intent(adapter.listView,
							ChatNoticeActivity.class);
				} else if (tmpData.getNickname().equals("6")) {
					intent = new Intent(adapter.listView, ChatLoveActivity.class);
				} else {
					intent = new Intent(adapter.listView, ChatActivity.class);
				}
			} else {
				intent = new Intent(adapter.listView, ChatActivity.class);
			}
			// The "tuid" extra carries getProvince() and "name" carries getCity(); "from" is
			// always empty here.
			intent.putExtra("tuid", tmpData.getProvince());
			intent.putExtra("from", "");
			intent.putExtra("name", tmpData.getCity());
			adapter.listView.startActivityForResult(intent, 0);
		} else if (groupPosition == 1) {
			if (adapter.listView.isLoading) {
				UserInfo tmpData = adapter.listView.following
						.get(childPosition);
				Intent intent = new Intent(adapter.listView,
						UserDetailActivity.class);
				intent.putExtra("tuid", tmpData.getProvince());
				intent.putExtra("from", "");
				adapter.listView.startActivity(intent);
			} else {
				adapter.listView.showVipDialog();
			}
		} else {
			// Any group other than 0 or 1 is treated as the blacklist group, and this branch
			// mirrors group 0 step for step.
			UserInfo tmpData = adapter.listView.blacklist
					.get(childPosition);
			Intent intent = null;
			if (!TextUtils.isEmpty(tmpData.getNickname())) {
				if (tmpData.getNickname().equals("5")) {
					intent = new Intent(adapter.listView,
							ChatNoticeActivity.class);
				} else if (tmpData.getNickname().equals("6")) {
					intent = new Intent(adapter.listView, ChatLoveActivity.class);
				} else {
					intent = new Intent(adapter.listView, ChatActivity.class);
				}
			} else {
				intent = new Intent(adapter.listView, ChatActivity.class);
			}
			intent.putExtra("tuid", tmpData.getProvince());
			intent.putExtra("from", "");
			intent.putExtra("name", tmpData.getCity());
			adapter.listView.startActivityForResult(intent, 0);
		}
	}

	final InfoListAdapter adapter;
	final int groupPosition;
	final int childPosition;
}
