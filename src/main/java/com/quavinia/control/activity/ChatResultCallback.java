/*
 * Handles the server response for one ChatMessage, posting 203 on start, 204 on failure, 202 when
 * rstcode is not "1", and 201 on success. For 202 the error text is placed in activity.faceUrlTemp
 * first. On success the message given to the constructor is updated in memory and in
 * activity.cacheHelper before 201 is posted.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

/**
 * 消息发送回调
 */
class ChatResultCallback implements ResultCallback<HashMap<String, String>> {
	
	private final ChatActivity activity;
	private final ChatMessage message;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param message ChatMessage对象
	 */
	ChatResultCallback(ChatActivity activity, ChatMessage message) {
		this.activity = activity;
		this.message = message;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		activity.handler.sendEmptyMessage(204);
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, String> map) {
	
		if (!map.get("rstcode").equals("1")) {
			
			if (TextUtils.isEmpty(map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.faceUrlTemp = "操作失败，请稍后重试";
			else
				activity.faceUrlTemp = map.get("rsttext");
			Message msg = new Message();
			msg.what = 202;
			activity.handler.sendMessage(msg);
			
		} else {
			
			Message msg = new Message();
			final String type = map.get("result");
			// The "result" value becomes the message's read flag, and the same values are written
			// to the cache row selected by targetMessageId, tuid and uuid, so list and cache agree
			// when the handler runs.
			message.setSenderUuid("1");
			message.setReadFlag(type);
			activity.cacheHelper.updateHitypeAndContent("1", type, activity.targetMessageId, activity.tuid, activity.uuid);
			msg.what = 201;
			
			activity.handler.sendMessage(msg);
			
		}
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
		activity.handler.sendEmptyMessage(203);
		
	}
	
}
