/*
 * Handles the reply that fills bannerItems, the list HomeCarouselTimerTask cycles through. It
 * reports to uiHandler with 4 on start, 5 on failure, 6 on an error reply and 7 on success.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class HomeWallCallback implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeWallCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg2 = new Message();
		msg2.what = 4;
		activity.uiHandler.sendMessage(msg2);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		if (!paramMap.get("rstcode").equals("1")) {
			Message msg2 = new Message();
			msg2.what = 6;
			activity.uiHandler.sendMessage(msg2);
		} else {
			activity.bannerItems = (ArrayList) paramMap
					.get("array");
			// "isbind" and "ispay" are copied as strings into pendingAvatar and pendingNickname
			// only when present, so absent keys keep the previous values. pendingAvatar later
			// feeds HomeChangePhoneClickListener.
			if (paramMap.get("isbind") != null) {
				activity.pendingAvatar = paramMap.get("isbind").toString();
			}
			if (paramMap.get("ispay") != null) {
				activity.pendingNickname = paramMap.get("ispay").toString();
			}
			Message msg = new Message();
			msg.what = 7;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg2 = new Message();
		msg2.what = 5;
		activity.uiHandler.sendMessage(msg2);
	}
}
