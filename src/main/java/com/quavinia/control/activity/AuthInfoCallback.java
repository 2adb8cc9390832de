/*
 * Receives the result of an authentication-info request for SetActivity and turns each stage into
 * a numbered message on the activity's handler: 4 at start, 5 on success, 6 on a reported error
 * and 7 on failure. The result fields are written on the activity before each message is sent, so
 * the handler can read them when it runs.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.MessageInfo;
import unnamed.ResultCallback;

class AuthInfoCallback implements ResultCallback<HashMap<String, Object>> {
	final SetActivity activity;
	AuthInfoCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 4;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> paramHashMap) {
		activity.params = paramHashMap;
		if (activity.params.get("rstcode").equals("1")) {
			activity.contactHelper = ((MessageInfo) activity.params.get("bean"));
			Message message = new Message();
			message.what = 5;
			activity.handler.sendMessage(message);
		} else {
			// The server's rsttext is kept unless it is empty or the literal string "null". In
			// those cases a fixed message is used.
			if ((!TextUtils.isEmpty((String) activity.params.get("rsttext")))
					&& (!activity.params.get("rsttext")
							.equals("null"))) {
				activity.extraValueTwo = ((String) activity.params
						.get("rsttext"));
			} else {
				activity.extraValueTwo = "获取认证信息失败，请稍后重试";
			}

			Message message = new Message();
			message.what = 6;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 7;
		activity.handler.sendMessage(message);
	}
}
