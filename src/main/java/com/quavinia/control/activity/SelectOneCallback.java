/*
 * Reports SelectOneActivity's fetch to uiHandler: 0 on start, 2 on failure, 1 with errorText set
 * when rstcode is not "1", and 3 after storing the returned "array" list in items.
 * SelectOneHandler2 then fills the slots from items, or sends the user to the login screen for
 * code 1.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.GalleryItem;
import unnamed.ResultCallback;

class SelectOneCallback implements ResultCallback<HashMap<String, Object>>{
	
	final SelectOneActivity activity;
	
	SelectOneCallback(SelectOneActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 0;
		activity.uiHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if(!result.get("rstcode").equals("1")){
			// An empty rsttext or the string "null" is replaced by a fixed message before code 1
			// is sent.
			if(!TextUtils.isEmpty((String) result.get("rsttext")) &&
					!result.get("rsttext").equals("null")){
				activity.errorText = (String) result.get("rsttext");
			}else{
				activity.errorText = "获取推荐数据失败，请稍后重试";
			}
			
			Message msg = new Message();
			msg.what = 1;
			activity.uiHandler.sendMessage(msg);
		}else{
			// items may be null here if the result has no "array" entry; the handler treats null
			// like an empty list.
			activity.items = (ArrayList<GalleryItem>) result.get("array");
			
			Message msg = new Message();
			msg.what = 3;
			activity.uiHandler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.uiHandler.sendMessage(msg);
	}
}
