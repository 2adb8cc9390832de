/*
 * Handles the reply of a request that fills pageItems, keeps the whole reply map in
 * HomeActivity1.paramMap and reports to uiHandler. It sends 3 on start, 0 on success, 1 on an
 * error reply and 2 on a failed request.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class HomeDataCallback2 implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeDataCallback2(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

		Message msg2 = new Message();
		msg2.what = 3;
		activity.uiHandler.sendMessage(msg2);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		activity.paramMap = paramMap;
		if (!activity.paramMap.get("rstcode").equals("1")) {
			// On an error reply rsttext goes into regionCode. A null, empty or "null" rsttext is
			// replaced by a fixed message.
			if (TextUtils.isEmpty((String) activity.paramMap.get("rsttext"))
					|| activity.paramMap.get("rsttext").equals("null")) {
				activity.regionCode = "获取数据失败，请稍后重试";
			} else {
				activity.regionCode = (String) activity.paramMap.get("rsttext");
			}

			Message msg2 = new Message();
			msg2.what = 1;
			activity.uiHandler.sendMessage(msg2);
		} else {
			// On success the previous page list is emptied and dropped before the new "array" list
			// takes its place.
			if (activity.pageItems != null) {
				activity.pageItems.clear();
				activity.pageItems = null;
			}
			// Counts successful loads. HomeListViewListener.onRefresh resets it to 0.
			activity.loadCount++;
			activity.pageItems = (ArrayList) activity.paramMap
					.get("array");
			Message msg = new Message();
			msg.what = 0;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 2;
		activity.uiHandler.sendMessage(msg2);
	}
}
