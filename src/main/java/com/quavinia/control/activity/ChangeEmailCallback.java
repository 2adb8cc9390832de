/*
 * Reports an email change request to ChangeEmailActivity's handler. Start posts 3 and transport
 * failure posts 2. A response with rstcode "1" posts 0, which shows the change success toast and
 * finishes. Any other rstcode posts 1 after the error text is stored in emailCache.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ChangeEmailCallback  implements ResultCallback<HashMap<String, String>>{
	
	final ChangeEmailActivity activity;
	
	ChangeEmailCallback(ChangeEmailActivity activity) {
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
		// Stores the response in the params field shared with the bind callback; a missing rstcode
		// throws on the next line.
		activity.params = result;
		if (!activity.params.get("rstcode").equals("1")) {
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
			msg.what = 0;			//正常数据反馈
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
