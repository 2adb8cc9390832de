/*
 * Reports a request for AdlyActivity to its handler: 3 on start, 4 on a refused reply, 5 on
 * success and 6 on failure. Each field is written before its message is sent, so the handler reads
 * the new values.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 语音招呼设置的回调
 */
class StatusCallback3 implements ResultCallback<HashMap<String, String>> {

	final AdlyActivity activity;

	StatusCallback3(AdlyActivity activity) {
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
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				// A refused reply stores its text in tempFilePath for message 4. When rsttext is
				// missing, empty or "null", a fixed retry message is stored instead.
				activity.tempFilePath = "获取信息失败，请稍后重试";
			} else {
				activity.tempFilePath = result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 4;
			activity.handler.sendMessage(msg);
		} else {
			// On success the reply's "hifile" and "vip" values go to audioUrl and stateText.
			activity.audioUrl = result.get("hifile");
			activity.stateText = result.get("vip");
			Message msg = new Message();
			msg.what = 5;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 6;
		activity.handler.sendMessage(msg);
	}
}
