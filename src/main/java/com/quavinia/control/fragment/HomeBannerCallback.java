/*
 * Turns the reply of a home-screen request into state on HomeActivity1 and a message to its
 * uiHandler. Reply code "1" replaces topCards and userItems with the lists "array1" and "array2"
 * and sends 19. Any other code stores a text in regionCode and sends 20. A failed request sends
 * 21.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class HomeBannerCallback implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeBannerCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (!paramMap.get("rstcode").equals("1")) {
			// A null, empty or literal "null" rsttext falls back to a fixed message.
			if (TextUtils.isEmpty((String) paramMap.get("rsttext"))
					|| paramMap.get("rsttext").equals("null")) {
				activity.regionCode = "获取数据失败，请稍后重试";
			} else {
				activity.regionCode = (String) paramMap.get("rsttext");
			}

			Message msg2 = new Message();
			msg2.what = 20;
			activity.uiHandler.sendMessage(msg2);
		} else {
			if (activity.topCards != null) {
				// The old lists are emptied before the references are swapped.
				activity.topCards.clear();
			}
			if (activity.userItems != null) {
				activity.userItems.clear();
			}
			activity.topCards = (ArrayList) paramMap.get("array1");
			activity.userItems = (ArrayList) paramMap.get("array2");
			Message msg = new Message();
			msg.what = 19;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 21;
		activity.uiHandler.sendMessage(msg2);
	}
}
