/*
 * Reports a chat operation's outcome to ChatActivity's handler: code 8 on failure, 7 when rstcode
 * is not "1", and 9 on success, while onStart posts nothing. The error text goes into
 * activity.faceUrlTemp before code 7 is sent, matching the other callbacks here.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * 聊天操作回调
 */
class ChatOperationCallback implements ResultCallback<HashMap<String, String>> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	ChatOperationCallback(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		Message msg = new Message();
		msg.what = 8;
		activity.handler.sendMessage(msg);
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, String> map) {
		
		if (!map.get("rstcode").equals("1")) {
			
			// Empty, missing or "null" rsttext is replaced by a fixed fallback text.
			if (TextUtils.isEmpty(map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.faceUrlTemp = "畅聊操作失败，请稍后重试";
			else
				activity.faceUrlTemp = map.get("rsttext");
			Message msg = new Message();
			msg.what = 7;
			activity.handler.sendMessage(msg);
			
		} else {
			Message msg = new Message();
			msg.what = 9;
			activity.handler.sendMessage(msg);
		}
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
	}
	
}
