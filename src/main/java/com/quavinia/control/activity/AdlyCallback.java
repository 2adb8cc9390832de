package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 保存信息请求的回调
 */
class AdlyCallback implements ResultCallback<HashMap<String, String>> {
	/**
	 * The error text is passed back through tempFilePath before message 4 is posted.
	 */
	final AdlyActivity activity;

	AdlyCallback(AdlyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// Codes posted: 3 on start, 0 on success, 4 on a server error, 2 on a network failure.
		if (!result.get("rstcode").equals("1")) {
			// An empty rsttext or the literal "null" is replaced with a default save-failed
			// message.
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.tempFilePath = "保存信息失败，请稍后重试";
			} else {
				activity.tempFilePath = result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 4;
			activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

}
