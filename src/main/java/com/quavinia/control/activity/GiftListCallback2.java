/*
 * Gift-list callback for GiftActivity. It writes its outcome into activity fields and then posts a
 * message, so the handler reads fields that are already set. An error reply leaves a display text
 * in senderName, and a good reply replaces giftItems with the returned list.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SettingsInfo;

/**
 * Turns the gift-list request result into handler messages: 2 on start, 1 on failure, 0 with an
 * error text, 3 with the list.
 */
class GiftListCallback2 implements ResultCallback<HashMap<String, Object>> {
	final GiftActivity activity;
	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	};

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 2;
		this.activity.handler.sendMessage(message);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(HashMap<String, Object> result) {
		// "1" is the only success code. A reply without "rstcode" throws NullPointerException.
		if (!result.get("rstcode").equals("1")) {
			// An empty, missing or literal "null" text falls back to a fixed message.
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.senderName = "获取数据失败，请稍后重试";
			} else {
				activity.senderName = (String) result.get("rsttext");
			}

			Message message = new Message();
			message.what = 0;
			this.activity.handler.sendMessage(message);
		} else {
			// The list is assigned before message 3 is posted, so the handler sees the new items.
			activity.giftItems= (ArrayList<SettingsInfo>) result.get("array");
			Message message = new Message();
			message.what = 3;
			this.activity.handler.sendMessage(message);
		}
	}

	GiftListCallback2(GiftActivity giftActivity) {
		this.activity = giftActivity;
		
	}
}
