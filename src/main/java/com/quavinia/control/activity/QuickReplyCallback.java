/*
 * Loads quick-reply phrases for ChatActivity, posting code 200 on start and 73 on failure. An
 * error rstcode and an empty or missing list both end in code 71, with a message in
 * activity.faceUrlTemp. A non-empty list is sent as msg.obj with code 72.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.QuickReplyItem;
import unnamed.ResultCallback;

/**
 * 快捷回复回调
 */
class QuickReplyCallback implements ResultCallback<HashMap<String, Object>> {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	QuickReplyCallback(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 开始动作
	 */
	public void onStart() {
		
		activity.handler.sendEmptyMessage(200);
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, Object> map) {
		
		if (!map.get("rstcode").equals("1")) {
			
			if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.faceUrlTemp = "获取快捷回复语失败，请稍后重试";
			else
				activity.faceUrlTemp = (String) map.get("rsttext");
			Message msg = new Message();
			msg.what = 71;
			activity.handler.sendMessage(msg);
			
		} else {
			
			ArrayList<QuickReplyItem> list = (ArrayList<QuickReplyItem>) map.get("array");
			
			// A null list and a list of size 0 are treated alike, so code 72 from this callback
			// always carries at least one QuickReplyItem, which ShareItemClickListener later
			// indexes by position.
			if (list == null || list.size() == 0) {
				
				activity.faceUrlTemp = "无快捷回复语";
				Message msg = new Message();
				msg.what = 71;
				activity.handler.sendMessage(msg);
				
			} else {
				Message msg = new Message();
				msg.obj = list;
				msg.what = 72;
				activity.handler.sendMessage(msg);
			}
			
		}
		
	}

	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		Message msg = new Message();
		msg.what = 73;
		activity.handler.sendMessage(msg);
		
	}
	
}
