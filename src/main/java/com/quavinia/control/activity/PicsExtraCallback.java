/*
 * Stores the "array" list from a successful response as recommendUsers and posts code 69, which
 * shows a dialog when four or more entries exist; rejections, failures and start events post
 * nothing.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * @description 自定义的回调类
 */

class PicsExtraCallback implements ResultCallback<HashMap<String, Object>> {

	final MyPicsActivity activity;

	PicsExtraCallback(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {

		if (result.get("rstcode").equals("1")) { // 操作成功

			// The previous list is emptied before it is replaced.
			if (activity.recommendUsers != null) {
				activity.recommendUsers.clear();
				activity.recommendUsers = null;
			}

			activity.recommendUsers = (ArrayList) result
					.get("array");

			Message msg = new Message();
			msg.what = 69;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
	}

	@Override
	public void onStart() {
	}
}
