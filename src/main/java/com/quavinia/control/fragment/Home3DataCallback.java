/*
 * Stores the result of a list request in HomeActivity3 and signals its uiHandler: 3 on start and 2
 * on failure. An rstcode other than "1" sends 1, after putting rsttext in extraText, or a fixed
 * text when rsttext is empty or "null". A success sends 0. The whole map goes into params first,
 * on both branches.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class Home3DataCallback implements ResultCallback<HashMap<String, Object>>{
	final HomeActivity3 activity;
	
	Home3DataCallback(HomeActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.uiHandler.sendMessage(msg);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		activity.params = result;
		
		if (!activity.params.get("rstcode").equals("1")) {
			
			if (!TextUtils.isEmpty((String) activity.params.get("rsttext")) 
				&& !activity.params.get("rsttext").equals("null")) {
				activity.extraText = (String) activity.params.get("rsttext");
			} else {
				activity.extraText = "获取数据失败，请稍后重试";
			}
			
			// 获取数据失败
			Message msg = new Message();
			msg.what = 1;
			activity.uiHandler.sendMessage(msg);
		} else {
			
			// On success the old homeList is emptied and replaced by the "array" entry. itemCount
			// grows by one for each successful load only, so error results leave it unchanged.
			if (activity.homeList != null) {
				activity.homeList.clear();
				activity.homeList = null;
			}
			// 获取数据成功，获取成功的次数+1
			activity.itemCount ++;
			
			activity.homeList = (ArrayList) activity.params.get("array");
			
			Message msg = new Message();
			msg.what = 0;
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
