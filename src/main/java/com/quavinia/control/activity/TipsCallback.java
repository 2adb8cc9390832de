/*
 * Handles the tips response for ChatActivity. Only an rstcode of "1" has an effect: it copies
 * "tips2" into activity.userName and "clicktype" into activity.userNick, then posts code 501.
 * Start, failure and other codes do nothing.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 提示回调
 */
class TipsCallback implements ResultCallback<HashMap<String, String>> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	TipsCallback(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, String> map) {
		
		if( map.get("rstcode").equals("1")){
			
			Message message = new Message();
			activity.userName = map.get("tips2");
			activity.userNick = map.get("clicktype");
			message.what = 501;
			activity.handler.sendMessage(message);
			
		}
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
	}
	
}
