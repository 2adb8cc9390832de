/*
 * Passes the outcome of QuestionActivity's request to its handler as message codes: 3 when it
 * starts, 0 when rstcode is "1", 1 otherwise with an error text stored in pendingData, and 2 on
 * failure. The result map is first kept in activity.paramMap, and the checks read it from there.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class RegistQuestionCallback implements ResultCallback<HashMap<String, String>>{
	
	final QuestionActivity activity;
	
	RegistQuestionCallback(QuestionActivity activity){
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
		activity.paramMap = result;
		
		if(!activity.paramMap.get("rstcode").equals("1")){
			// The server's rsttext is used unless it is empty or the literal string "null", in
			// which case a fixed failure message is used; pendingData is set before the message so
			// the handler reads the new text.
			if(!TextUtils.isEmpty(activity.paramMap.get("rsttext")) &&
					!activity.paramMap.get("rsttext").equals("null")){
				activity.pendingData = activity.paramMap.get("rsttext");
			}else{
				activity.pendingData = "编辑信息失败，请稍后重试";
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
