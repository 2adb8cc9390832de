/*
 * Feeds a query result to MyPayActivity: on rstcode "1" it copies the "array", "info" and
 * "showInfo" entries to payItems, tagText and noteText and posts 1; otherwise it sets pendingText
 * and posts 2. Start posts 4 and failure posts 3.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * @description 自定义的回调类
 */
class QueryCallback implements ResultCallback<HashMap<String, Object>> {

	final MyPayActivity activity;

	QueryCallback(MyPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {

		// 保存结果
		activity.payObjects = result;
		

		if (activity.payObjects.get("rstcode").equals("1")) { // 操作成功

			// 更新界面
			activity.payItems = (ArrayList)activity.payObjects.get("array");
			activity.tagText = (String)activity.payObjects.get("info");
			activity.noteText = (String)activity.payObjects.get("showInfo");
			
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
		else { // 操作失败
			
			// The server's rsttext is shown unless it is empty or the literal text "null", in
			// which case a fixed message is used.
			if (!TextUtils.isEmpty((String)activity.payObjects.get("rsttext")) && !activity.payObjects.get("rsttext").equals("null")) {
				activity.pendingText = (String)activity.payObjects.get("rsttext");
			}
			else {
				activity.pendingText = "操作失败，请稍后重试";
			}
			
			Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}

	}

	@Override
	public void onFailure() {
		
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onStart() {
		
		Message msg = new Message();
		msg.what = 4;
		activity.handler.sendMessage(msg);
		
	}
}
