/*
 * Handles a request for the user's score total: code 3 on start, 2 on failure, and 1 with the
 * error text in activity.contact when rstcode is not "1". On success it updates totalScore from
 * the total field and sends code 5. ScoreMallHandler answers code 5 by closing the exchange dialog
 * and toasting success.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class ScoreMallTotalCallback implements ResultCallback<HashMap<String, Object>>{
	
	final ScoreMallActivity activity;
	
	ScoreMallTotalCallback(ScoreMallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if(!result.get("rstcode").equals("1")){
			if(!TextUtils.isEmpty((String) result.get("rsttext")) &&
					!result.get("rsttext").equals("null")){
				activity.contact = (String) result.get("rsttext");
			}else{
				activity.contact = "获取数据失败，请稍后重试";
			}
			
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}else{
			// An empty total leaves totalScore as it was; a missing one fails on toString, and a
			// value that is not numeric throws NumberFormatException.
			if(!TextUtils.isEmpty((result.get("total")).toString())){
				activity.totalScore = new Integer(result.get("total").toString());
			}
			
			Message message = new Message();
			message.what = 5;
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
