/*
 * Handles a list reply. On code "1" it copies "array" into extraItems and posts message 8 to
 * uiHandler. Other codes post nothing.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class HomeListCallback implements ResultCallback<HashMap<String, Object>> {
	final HomeActivity1 activity;

	HomeListCallback(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramMap) {
		// isLoading is cleared on every outcome, including error codes and failures, so
		// HomeRefreshTimerTask can start its next request.
		activity.isLoading = false;
		if (paramMap.get("rstcode").equals("1")) {
			ArrayList items = (ArrayList) paramMap
					.get("array");
			// A missing list leaves extraItems as it was, yet message 8 is still sent.
			if (items != null) {
				activity.extraItems.clear();
				activity.extraItems.addAll(items);
			}
			Message msg = new Message();
			msg.what = 8;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		activity.isLoading = false;
	}
}
