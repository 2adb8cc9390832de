/*
 * Receives the private-message fetch result. Both success and failure set activity.refreshPending
 * back to true, which lets RefreshTimerTask start the next refreshChat; onFailure does nothing
 * else. An error rstcode puts text in faceUrlTemp and posts code 1, while success replaces the
 * reply list and posts code 0.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

/**
 * 私信回调
 */
class PrivateMessageCallback implements ResultCallback<HashMap<String, Object>>{
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	PrivateMessageCallback(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 开始动作
	 */
	public void onStart() {
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, Object> map) {
		
		activity.refreshPending = true;
		
		if (!map.get("rstcode").equals("1")) {
			
			if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.faceUrlTemp = "获取私信失败，请稍后重试";
			else
				activity.faceUrlTemp = (String) map.get("rsttext");
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else {
			// The previous list is cleared and dropped before the new "array" entry is assigned.
			if (activity.replyList != null) {
				activity.replyList.clear();
				activity.replyList = null;
			}
			// reqtime is stored under "<uuid>_<tuid>" and committed at once; RefreshTimerTask
			// reads the same key into lastMsgId on its next tick.
			String reqTime = (String) map.get("reqtime");
			activity.prefsEditor.putString(activity.uuid + "_" + activity.tuid, reqTime);
			activity.prefsEditor.commit();
			activity.replyList = (ArrayList<ChatMessage>) map.get("array");
			Message msg = new Message();
			msg.what = 0;
			
			activity.handler.sendMessage(msg);
			
		}
		
	}

	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		activity.refreshPending = true;
		
	}
	
}
