/*
 * Reports a settings save to SetActivity's handler. 3 at start shows the loading dialog, 2 on
 * rstcode "1" shows success, 1 on any other code shows extraValueTwo, and 0 on request failure
 * shows a fixed error.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class SaveCallback implements ResultCallback<HashMap<String, String>> {
	final SetActivity activity;
	SaveCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, String> paramHashMap) {
		if (paramHashMap.get("rstcode").equals("1")) {
			Message localMessage = new Message();
			localMessage.what = 2;
			activity.handler.sendMessage(localMessage);
		} else {

			// extraValueTwo must be set before message 1 is sent because the handler reads it.
			// Blank or "null" server text falls back to a default.
			if ((!TextUtils.isEmpty(paramHashMap.get("rsttext")))
					&& (!paramHashMap.get("rsttext").equals("null"))) {
				activity.extraValueTwo = paramHashMap.get("rsttext");
			} else {
				activity.extraValueTwo = "设置失败，稍后重试";
			}

			Message localMessage = new Message();
			localMessage.what = 1;
			activity.handler.sendMessage(localMessage);
		}
	}

	@Override
	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 0;
		activity.handler.sendMessage(localMessage);
	}
}
