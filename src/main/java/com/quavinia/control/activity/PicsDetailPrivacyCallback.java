/*
 * Turns the outcome of the request into handler messages so the activity updates its views on the
 * main thread. On a refusal the text is stored in picTag before message 12 is sent, so it is ready
 * when the handler reads it.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Result of the picture page's privacy action: 3 on start, 13 on success, 12 with the text in
 * picTag on a refusal, 11 when the request fails.
 */
class PicsDetailPrivacyCallback implements ResultCallback<HashMap<String, String>> {
	final PicsDetailActivity activity;

	PicsDetailPrivacyCallback(PicsDetailActivity activity) {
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
		Message msg = new Message();
		if (result.get("rstcode").equals("1")) {
			msg.what = 13;
		} else {
			// An empty rsttext or the literal text "null" falls back to a generic failure message,
			// so picTag is never left blank on this path.
			if (TextUtils.isEmpty(result.get("rsttext")) || result.get("rsttext").equals("null")) {
				activity.picTag = "操作失败，请稍后重试";
			} else {
				activity.picTag = result.get("rsttext");
			}
			msg.what = 12;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 11;
		activity.handler.sendMessage(msg);
	}
}
