/*
 * Reports a bind request to ChangeEmailActivity's handler. Start posts 3 and transport failure
 * posts 2. A response with rstcode "1" posts 4, which shows the bind success toast and finishes.
 * Any other response posts 1 after putting its error text in emailCache.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChangeEmailBindCallback  implements ResultCallback<HashMap<String, String>>{
	
	final ChangeEmailActivity activity;
	
	ChangeEmailBindCallback(ChangeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;			//网络开始
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// Each response replaces params on the activity; the other email callback writes the same
		// field.
		activity.params = result;
		if (!activity.params.get("rstcode").equals("1")) {
			// An empty or "null" rsttext is replaced by a fixed failure message, so the handler
			// always has text to show.
			if (TextUtils.isEmpty(activity.params.get("rsttext"))||activity.params.get("rsttext").equals("null")) {
				activity.emailCache = "修改邮箱失败，请稍后重试"; 
			}else {
				activity.emailCache = activity.params.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 1;			//网络错误反馈
			activity.handler.sendMessage(msg);
		}else {
			Message msg = new Message();
			msg.what = 4;			//正常数据反馈
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg1 = new Message();
		msg1.what = 2;			//网络失败
		activity.handler.sendMessage(msg1);
	}

}
