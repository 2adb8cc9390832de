/*
 * Gift-send callback that turns the server reply into GiftActivity handler messages. The error
 * text is kept in senderName for message 5.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Gift-send result: 2 on start, 4 on failure, 5 on error, 6 with the server's "resultmsg" as obj
 * on success.
 */
class GiftSendCallback implements ResultCallback<HashMap<String, Object>> {
	final GiftActivity activity;
	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 4;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 2;
		this.activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text is replaced by a fixed fallback message.
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.senderName = "发送礼物失败，请稍后重试";
			} else {
				activity.senderName = (String) result.get("rsttext");
			}

			// Code "3" also opens AbActivity with "from" set to "53". Message 5 is still posted
			// afterwards, so the error path runs as well.
			if (result.get("rstcode").equals("3")) {
				Intent intent = new Intent(activity, AbActivity.class);
				intent.putExtra("from", "53");
				activity.startActivity(intent);
			}
			Message message = new Message();
			message.what = 5;
			this.activity.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 6;
			// The "resultmsg" entry is cast to String. It reaches the handler as obj, and a
			// missing entry arrives as null.
			message.obj = (String) result.get("resultmsg");
			this.activity.handler.sendMessage(message);
		}
	}

	GiftSendCallback(GiftActivity giftActivity) {
		this.activity = giftActivity;
		
	}
}
