/*
 * Turns an upload request's outcome into handler codes: 3 on start, 7 on success (which reloads
 * the list and status), 5 on rejection with lastPath set, and 6 on failure.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * @description 自定义的回调类
 */
class UploadCallback implements ResultCallback<HashMap<String, String>> {

	final MyPicsActivity activity;

	UploadCallback(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {

		// 保存结果
		activity.stringExtras = result;

		// The result is stored in stringExtras, the same field the delete callback writes, before
		// rstcode "1" is tested.
		if (activity.stringExtras.get("rstcode").equals("1")) { // 操作成功

			Message msg = new Message();
			msg.what = 7;
			activity.handler.sendMessage(msg);
		} else { // 操作失败
			
			// An empty or literal "null" rsttext falls back to a fixed upload failure text.
			if (!TextUtils.isEmpty(activity.stringExtras.get("rsttext")) && !activity.stringExtras.get("rsttext").equals("null")) {
				activity.lastPath = activity.stringExtras.get("rsttext");
			}
			else {
				activity.lastPath = "上传图片失败，请稍后重试";
			}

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

	@Override
	public void onStart() {

		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);

	}
}
