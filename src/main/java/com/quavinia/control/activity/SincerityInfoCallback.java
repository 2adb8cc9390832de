/*
 * Handles the integrity-info request for SincerityConfirmActivity. 3 at start shows the loading
 * dialog. A reply with rstcode "1" stores the integrity list in authItems and the startotal string
 * in totalStars, then sends 0 so the handler refreshes the status. Any other code stores an error
 * text and sends 1, and a failed request sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.ResultCallback;

class SincerityInfoCallback implements ResultCallback<HashMap<String, Object>> {
	final SincerityConfirmActivity activity;
	SincerityInfoCallback(SincerityConfirmActivity paramSincerityConfirmActivity) {
		activity = paramSincerityConfirmActivity;
	}

	@Override
	public void onStart() {
		Message localMessage = new Message();
		localMessage.what = 3;
		activity.handler.sendMessage(localMessage);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramHashMap) {
		// The whole reply map stays on the activity in params.
		activity.params = paramHashMap;
		if (activity.params.get("rstcode").equals("1")) {
			activity.authItems = ((List) activity.params.get("integrity"));
			activity.totalStars = ((String) activity.params.get("startotal"));
			Message localMessage = new Message();
			localMessage.what = 0;
			activity.handler.sendMessage(localMessage);
		} else {
			
			// A missing rsttext falls back to the default before toString is called.
			if ((activity.params.get("rsttext") != null)
					&& (!TextUtils.isEmpty(activity.params.get("rsttext").toString()))
					&& (!activity.params.get("rsttext")
							.equals("null"))) {
				activity.tempValue = (activity.params.get("rsttext")).toString();
			} else {
				activity.tempValue = "保存信息失败，请稍后重试";
			}
			
			// tempValue is set before message 1 so the handler can toast it.
			Message localMessage = new Message();
			localMessage.what = 1;
			activity.handler.sendMessage(localMessage);
		}
	}

	@Override
	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 2;
		activity.handler.sendMessage(localMessage);
	}
}
