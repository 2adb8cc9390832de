/*
 * Stores the result of a data request in HomeActivity and signals its handler: 3 on start and 2 on
 * failure. An rstcode other than "1" sends 1, after putting rsttext in lastKey, or a fixed text
 * when rsttext is empty or "null". A success sends 0. The map is saved in params for every result.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class HomeDataCallback implements ResultCallback<HashMap<String, Object>>{
	final HomeActivity activity;
	
	HomeDataCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		activity.params = result;
		
		if (!activity.params.get("rstcode").equals("1")) {
			
			if (TextUtils.isEmpty((String) activity.params.get("rsttext")) 
				|| activity.params.get("rsttext").equals("null")) {
				// 获取数据失败
				activity.lastKey = "获取数据失败，请稍后重试";
			} else {
				activity.lastKey = (String) activity.params.get("rsttext");
			}
			
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else {
			
			// On success the previous dataList is cleared and replaced by the "array" entry, and
			// offset grows by one per successful load.
			if (activity.dataList != null) {
				activity.dataList.clear();
				activity.dataList = null;
			}
			// 获取成功的次数+1
			activity.offset ++;
			
			activity.dataList = (ArrayList) activity.params.get("array");
			
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
	
}
