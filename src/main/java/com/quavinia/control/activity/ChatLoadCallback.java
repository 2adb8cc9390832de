/*
 * Relays the result of a chat-load request to ChatActivity's handler as message codes: 10 when the
 * request starts, 600 when rstcode is not "1", 700 when it is, and 900 on failure. Code 700
 * carries the LoginToken from the "bean" entry as msg.obj. For code 600 the error text is stored
 * in activity.faceUrlTemp before the message is posted.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.LoginToken;
import unnamed.ResultCallback;

/**
 * 加载聊天界面回调
 */
class ChatLoadCallback implements ResultCallback<HashMap<String, Object>> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	ChatLoadCallback(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 开始动作
	 */
	public void onStart() {

		Message msg = new Message();
		msg.what = 10;
		activity.handler.sendMessage(msg);
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, Object> map) {
		
		if (!map.get("rstcode").equals("1")) {
			
			// A missing, empty or literal "null" rsttext falls back to a fixed retry text.
			if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.faceUrlTemp = "索取失败，请稍后重试";
			else
				activity.faceUrlTemp = (String) map.get("rsttext");
			Message msg = new Message();
			msg.what = 600;
			activity.handler.sendMessage(msg);
		} else {
			
			LoginToken token = (LoginToken) map.get("bean");
			Message msg = new Message();
			msg.what = 700;
			msg.obj = token;
			activity.handler.sendMessage(msg);
		}
		
	}

	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		Message msg = new Message();
		msg.what = 900;
		activity.handler.sendMessage(msg);
		
	}
	
}
