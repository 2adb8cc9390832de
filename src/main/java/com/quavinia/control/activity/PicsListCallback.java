/*
 * Loads the picture list for MyPicsActivity: posts 3 on start and 2 on failure, and on a response
 * either replaces picList with the "array" entry and posts 0, or stores a message in lastPath and
 * posts 1.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.TaskInfo;

/**
 * @description 自定义的回调类
 */

class PicsListCallback implements ResultCallback<HashMap<String, Object>> {

	final MyPicsActivity activity;

	PicsListCallback(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(HashMap<String, Object> result) {

		// 保存结果
		activity.extras = result;

		// The whole result is kept in extras first either way; only rstcode "1" counts as success.
		if (activity.extras.get("rstcode").equals("1")) { // 操作成功

			// 更新界面
			if (activity.picList != null) {
				// The old list is emptied before the new one replaces it, so any holder of the old
				// list, such as SharedLists, sees it empty.
				activity.picList.clear();
				activity.picList = null;
			}

			activity.picList = (ArrayList<TaskInfo>) activity.extras.get("array");

			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} else { // 操作失败

			if (!TextUtils.isEmpty((String) activity.extras.get("rsttext"))
					&& !activity.extras.get("rsttext").equals("null")) {
				activity.lastPath = (String) activity.extras.get("rsttext");
			} else {
				activity.lastPath = "获取生活照信息失败，请稍后重试";
			}
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {

		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onStart() {

		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}
}
