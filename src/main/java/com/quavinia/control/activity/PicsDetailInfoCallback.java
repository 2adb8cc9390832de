/*
 * Maps the outcome of the greeting request to handler codes. It posts 3 on start, 6 on a network
 * failure, and 5 with the server's error text in picTag. On success the code depends on the bean's
 * result type: types 2 to 5 become 70, 80, 90 and 100 with the notice in picKind. Any other type
 * posts 4 and carries the GreetResult as obj.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

/**
 * 打招呼请求的回调
 */
class PicsDetailInfoCallback implements
		ResultCallback<HashMap<String, Object>> {
	final PicsDetailActivity activity;

	PicsDetailInfoCallback(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				activity.picTag = "打招呼失败，请稍后重试";
			} else {
				activity.picTag = (String) result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 5;
			activity.handler.sendMessage(msg);
		} else {
			// A success reply must carry a GreetResult under "bean", because its getters are
			// called directly.
			GreetResult temp = (GreetResult) result.get("bean");
			String kind = temp.getResultType();
			String free = temp.getNotice();
			if (!TextUtils.isEmpty(kind) && "2".equals(kind)) {
				Message msg = new Message();
				msg.what = 70;
				// picKind is set before the message is sent, so the handler finds the notice when
				// it runs.
				activity.picKind = free;
				activity.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(kind) && "3".equals(kind)) {
				Message msg = new Message();
				msg.what = 80;
				activity.picKind = free;
				activity.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(kind) && "4".equals(kind)) {
				Message msg = new Message();
				msg.what = 90;
				activity.picKind = free;
				activity.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(kind) && "5".equals(kind)) {
				Message msg = new Message();
				msg.what = 100;
				activity.picKind = free;
				activity.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				// An empty or unrecognised type falls through to code 4, the normal greeting
				// success path that saves the chat.
				msg.obj = temp;
				msg.what = 4;
				activity.handler.sendMessage(msg);
			}
		}

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 6;
		activity.handler.sendMessage(msg);
	}
}
