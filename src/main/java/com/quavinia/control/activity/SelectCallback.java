/*
 * Reports SelectActivity's request to its handler: 1 on start, 3 when rstcode is "1", 2 otherwise
 * after storing an error text in pendingValue, and 4 on failure. SelectActivityHandler then
 * returns and saves the selections for code 3.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class SelectCallback implements ResultCallback<HashMap<String, String>>{
	
	final SelectActivity activity;
	
	SelectCallback(SelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if(!result.get("rstcode").equals("1")){
			// The server text is used unless it is empty or the string "null", in which case a
			// fixed message is used.
			if(!TextUtils.isEmpty(result.get("rsttext")) &&
					!result.get("rsttext").equals("null")){
				activity.pendingValue = result.get("rsttext");
			}else{
				activity.pendingValue = "获取信息失败，请稍后重试";
			}
			
			Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}else{
			Message msg = new Message();
			msg.what = 3;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 4;
		activity.handler.sendMessage(msg);
	}
}
