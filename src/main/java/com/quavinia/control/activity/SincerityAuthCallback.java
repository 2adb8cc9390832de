/*
 * Handles the authentication-info request for SincerityConfirmActivity. 4 shows the wait dialog at
 * start. Success stores the whole reply in params and the bean in userInfo, then sends 5. A
 * rejection stores an error text in tempValue and sends 6, and a failed request sends 7.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.MessageInfo;
import unnamed.ResultCallback;

class SincerityAuthCallback implements ResultCallback<HashMap<String, Object>> {
	final SincerityConfirmActivity activity;
	SincerityAuthCallback(SincerityConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message localMessage = new Message();
		localMessage.what = 4;
		activity.handler.sendMessage(localMessage);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramHashMap) {
		activity.params = paramHashMap;
		if (activity.params.get("rstcode").equals("1")) {
			activity.userInfo = ((MessageInfo) activity.params.get("bean"));
			Message localMessage = new Message();
			localMessage.what = 5;
			activity.handler.sendMessage(localMessage);
		} else {
			
			// tempValue must be set before 6 is sent because the handler toasts it. Empty or
			// literal "null" text gives a default.
			if ((!TextUtils.isEmpty((String) activity.params.get("rsttext")))
					&& (!activity.params.get("rsttext")
							.equals("null"))) {
				activity.tempValue = ((String) activity.params.get("rsttext"));
			} else {
				activity.tempValue = "获取认证信息失败，请稍后重试";
			}
			
			Message localMessage = new Message();
			localMessage.what = 6;
			activity.handler.sendMessage(localMessage);
		}
	}

	@Override
	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 7;
		activity.handler.sendMessage(localMessage);
	}
}
