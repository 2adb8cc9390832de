/*
 * Reports a picture request to MyPicsActivity through handler codes: 3 on start, 96 on success, 99
 * on a rejection with lastPath set, and 66 on failure.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * @description 自定义的回调类
 */

class RequestPicsCallback implements ResultCallback<HashMap<String, Object>> {

	final MyPicsActivity activity;

	RequestPicsCallback(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {

		// Any rstcode other than "1" is treated as a rejection.
		if (!result.get("rstcode").equals("1")) { // 操作失败

			// A non-empty rsttext other than the literal "null" is used as the message; otherwise
			// a fixed text is stored.
			if (!TextUtils.isEmpty((String) result.get("rsttext"))
					&& !result.get("rsttext").equals("null")) {
				activity.lastPath = (String) result.get("rsttext");
			} else {
				activity.lastPath = "获取生活照信息失败，请稍后重试";
			}

			Message msg = new Message();
			msg.what = 99;
			activity.handler.sendMessage(msg);
		} else { // 操作成功

			Message msg = new Message();
			msg.what = 96;
			activity.handler.sendMessage(msg);

		}

	}

	@Override
	public void onFailure() {

		Message msg = new Message();
		msg.what = 66;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}
}
