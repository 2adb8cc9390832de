/*
 * Reports the reset-password request to ResetPwdActivity's handler: code 3 on start, 0 when
 * rstcode equals "1", 1 otherwise, and 2 when the request fails. For code 1 the text to show is
 * placed in pendingValue first. ResetPwdHandler turns these codes into progress changes and
 * toasts.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ResetPwdCallback implements ResultCallback<HashMap<String, String>>{
	
	final ResetPwdActivity activity;
	
	ResetPwdCallback(ResetPwdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		activity.params = result;
		
		if(!activity.params.get("rstcode").equals("1")){
			// An empty rsttext or the string "null" is replaced by a fixed message, so the toast
			// never shows a blank or "null" text.
			if(!TextUtils.isEmpty(activity.params.get("rsttext")) &&
					!activity.params.get("rsttext").equals("null")){
				activity.pendingValue = activity.params.get("rsttext");
			}else{
				activity.pendingValue = "重置密码失败，请稍后重试";
			}
			
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}else{
			Message message = new Message();
			message.what = 0;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
