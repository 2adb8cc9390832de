/*
 * Reports a love-list request to LoveListActivity's handler. It sends 20 on start, 18 on a
 * rejected response, 17 once items is filled and 19 on failure. The whole response map is kept in
 * params.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class LoveListCallback implements ResultCallback<HashMap<String, Object>> {

	final LoveListActivity loveListActivity;
	
	LoveListCallback(LoveListActivity loveListactivity){
		this.loveListActivity = loveListactivity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 20;
		loveListActivity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		loveListActivity.params = result;
		// Any rstcode other than "1" is a rejection. lastKey gets rsttext, or a fixed message when
		// rsttext is empty or the literal text "null".
		if(!loveListActivity.params.get("rstcode").equals("1")) {
			if(TextUtils.isEmpty((String)loveListActivity.params.get("rsttext")) || loveListActivity.params.get("rsttext").equals("null")) {
				loveListActivity.lastKey = "获取强烈推荐数据失败，请稍后重试";
			} else {
				loveListActivity.lastKey = (String)loveListActivity.params.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 18;
			loveListActivity.handler.sendMessage(msg);
		} else {
			// items is assigned before code 17 is sent, so the handler sees the new list.
			loveListActivity.items = (ArrayList<unnamed.LoveItem>)loveListActivity.params.get("array");
			Message msg = new Message();
			msg.what = 17;
			loveListActivity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 19;
		loveListActivity.handler.sendMessage(msg);
	}

}
