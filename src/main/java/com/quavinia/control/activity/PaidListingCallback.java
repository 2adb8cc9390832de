/*
 * Turns the paid listing request's result into handler messages for the activity. It posts 0 on
 * start only while mode is 0, 1 on a network failure, and 2 after putting an error text in
 * nameFilter. It posts 3 once the new items have been appended.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 获取明星列表数据的回调
 */
class PaidListingCallback implements ResultCallback<HashMap<String, Object>> {
	final PaidListingActivity_ activity;

	PaidListingCallback(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.mode == 0) {
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(HashMap<String, Object> result) {
		// Any rstcode other than "1" counts as an error, and the text stored in nameFilter is what
		// handler case 2 shows.
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.nameFilter = "获取数据失败，请稍后重试";

			} else {
				activity.nameFilter = (String) result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		} else {
			// On success m and myrank are kept: the load-more listener reads pageToken as the page
			// limit, and the handler reads pageKey as the user's rank.
			activity.pageToken = (String) result.get("m");
			activity.pageKey = (String) result.get("myrank");
			ArrayList array = (ArrayList) result.get("array");
			if (array != null) {
				// Items are appended rather than replaced, so load more extends the list;
				// onRefresh clears items before it asks again.
				activity.items.addAll(array);
			}
			Message msg = new Message();
			msg.what = 3;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
