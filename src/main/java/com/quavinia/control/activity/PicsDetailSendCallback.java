/*
 * Reports the result of an action request to the handler. It posts 3 on start, 2003 on a failure,
 * and 2002 on success with resultmsg as obj. On an error reply it posts 2004 or 2001 with the text
 * in picTag.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 操作请求的回调
 */
class PicsDetailSendCallback implements ResultCallback<HashMap<String, String>> {
	final PicsDetailActivity activity;

	PicsDetailSendCallback(PicsDetailActivity activity) {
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
				activity.picTag = "操作失败，请稍后重试";
			} else {
				activity.picTag = result.get("rsttext");
			}
			Message msg = new Message();
			// rstcode "2" chooses 2004, which also opens AbActivity; every other error code gets
			// 2001, which shows only a toast.
			if (result.get("rstcode").equals("2")) {
				msg.what = 2004;

			} else {
				msg.what = 2001;
			}
			activity.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			// If resultmsg is absent, obj is null.
			msg.obj = result.get("resultmsg");
			msg.what = 2002;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2003;
		activity.handler.sendMessage(msg);
	}
}
