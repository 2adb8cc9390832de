/*
 * Handles SquareActivity1's list reply and posts to its handler. It sends 4 on start only while
 * selectedTab is 0, 1 on success, 8 on reply code "2", 2 on other codes after storing a text in
 * userSex, and 3 on failure.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class SquareLoadCallback implements
		ResultCallback<HashMap<String, Object>> {
	final SquareActivity1 activity;
	/**
	 * SquareReloadDialogListener triggers loads with "2" and SquareListViewListener with "1".
	 */
	final String type;

	SquareLoadCallback(SquareActivity1 activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onStart() {
		if (activity.selectedTab == 0) {
			Message msg2 = new Message();
			msg2.what = 4;
			activity.handler.sendMessage(msg2);
		}
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (paramMap.get("rstcode").equals("1")) {
			if (activity.items != null) {
				activity.items.clear();
				activity.items = null;
			}
			// For type "2", paging restarts before the new list is taken: selectedTab goes to 0,
			// page goes to 1 and pendingItems is emptied.
			if (type.equals("2")) {
				activity.selectedTab = 0;
				activity.page = 1;
				if (activity.pendingItems != null) {
					activity.pendingItems.clear();
				}
			}

			// Counts successful loads. After a reload it goes from 0 to 1, so the next load's
			// onStart skips message 4.
			activity.selectedTab++;
			activity.items = (ArrayList) paramMap.get("array");
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else if (paramMap.get("rstcode").equals("2")) {
			Message msg2 = new Message();
			msg2.what = 8;
			activity.handler.sendMessage(msg2);
		} else {
			// A null, empty or "null" rsttext gets a fixed fallback text.
			if (TextUtils.isEmpty((String) paramMap.get("rsttext"))
					|| paramMap.get("rsttext").equals("null")) {
				activity.userSex = "获取数据失败，请稍后重试";
			} else {
				activity.userSex = (String) paramMap.get("rsttext");
			}

			Message msg2 = new Message();
			msg2.what = 2;
			activity.handler.sendMessage(msg2);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 3;
		activity.handler.sendMessage(msg2);
	}
}
