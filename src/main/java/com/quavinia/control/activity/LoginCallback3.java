/*
 * Reports a status-change request's progress to SetActivity's handler: 3 on start, 34 on success,
 * 35 on rejection and 36 on failure.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class LoginCallback3 implements ResultCallback<HashMap<String, String>> {
	final SetActivity activity;
	LoginCallback3(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, String> paramHashMap) {
		if (paramHashMap.get("rstcode").equals("1")) {
			Message message = new Message();
			message.what = 34;
			activity.handler.sendMessage(message);
		} else {
			// The server text is kept unless it is empty or the literal "null".
			if ((!TextUtils.isEmpty(paramHashMap.get("rsttext")))
					&& (!paramHashMap.get("rsttext").equals("null"))) {
				activity.extraValueTwo = paramHashMap.get("rsttext");
			} else {
				activity.extraValueTwo = "登陆操作失败，请稍后重试";
			}

			Message message = new Message();
			message.what = 35;
			// The raw rstcode travels in obj, so the handler can open a follow-up screen for codes
			// "-3" and "-4".
			message.obj = paramHashMap.get("rstcode");
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 36;
		activity.handler.sendMessage(message);
	}
}
