/*
 * Bridges a gift request to UserDetailActivity's handler with codes of its own: 17 on start, 14
 * after storing giftarray into giftList, 15 after storing an error text in reserved, and 16 on
 * failure.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class UserGiftCallback implements ResultCallback<HashMap<String, Object>> {

	UserGiftCallback(UserDetailActivity activity) {
		this.activity = activity;
	}

	final UserDetailActivity activity;

	@Override
	public void onStart() {
		final Message msg = new Message();
		msg.what = 17;
		activity.handler.sendMessage(msg);
		
	}
	@Override
	public void onSuccess(HashMap<String, Object> map) {
		// Any rstcode other than "1" is an error; an empty or literal "null" rsttext becomes a
		// fixed message.
		if(!map.get("rstcode").equals("1"))
		{
			if (TextUtils.isEmpty((String)map.get("rsttext")) || map.get("rsttext").equals("null")) {
				activity.reserved = "获取数据失败，请稍后重试";
			} else {
				activity.reserved = (String)map.get("rsttext");
			}
			final Message message = new Message();
			message.what = 15;
			activity.handler.sendMessage(message);
		}
		else
		{
			// giftList is set before code 14 is sent, so the handler sees the new list.
			activity.giftList = (ArrayList) map.get("giftarray");
			Message msg = new Message();
			msg.what = 14;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 16;
		activity.handler.sendMessage(msg);
	}
}
