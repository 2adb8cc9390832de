package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import unnamed.ResultCallback;

import java.util.HashMap;

/**
 * Relays a network request's progress to the activity's handler. It sends 3 on start, 11 on
 * failure, 12 when rstcode is not "1" and 13 on success.
 */
class RequestCallback implements ResultCallback<HashMap<String, String>>{

	final UserDetailActivity activity;
	
	RequestCallback(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

	@Override
	public void onSuccess(HashMap<String, String> map) {
		// The map must contain rstcode or equals throws; any value other than "1" counts as an
		// error.
		if(!map.get("rstcode").equals("1")){
            // A missing, empty or literal "null" rsttext falls back to a generic failure text. The
            // text is passed through activity.reserved, which case 12 of the handler shows.
            if(TextUtils.isEmpty(map.get("rsttext")) || map.get("rsttext").equals("null")){
            	activity.reserved = "操作失败，请稍后重试";
            }else{
            	activity.reserved = map.get("rsttext");
            }
            Message message = new Message();
            message.what = 12;
            activity.handler.sendMessage(message);
        }else{
        	// startWorker is called only when the gift id is "1", and it runs before the success
        	// message is posted.
        	if("1".equals(activity.giftId)){
        		activity.startWorker();
        	}
        	Message message = new Message();
            message.what = 13;
            activity.handler.sendMessage(message);
        }
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
        msg.what = 11;
        activity.handler.sendMessage(msg);
	}

}
