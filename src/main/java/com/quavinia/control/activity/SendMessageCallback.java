/*
 * Tracks the send status of one outgoing ChatMessage. Each status change is applied to the
 * in-memory message through setSendTime and to activity.cacheHelper through updatePstatus, keyed
 * by conversation id, tuid and uuid, so the list and the cache stay in step. onStart posts code 3.
 * onFailure sets status "003" and posts 6, and an error rstcode sets "003" and posts 5.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.ResultCallback;

/**
 * 发送消息回调
 */
class SendMessageCallback implements ResultCallback<HashMap<String, String>> {
	
	private final ChatActivity activity;
	private final ChatMessage message;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 * @param message ChatMessage对象
	 */
	SendMessageCallback(ChatActivity activity, ChatMessage message) {
		this.activity = activity;
		this.message = message;
	}
	
	/**
	 * 异常动作
	 */
	public void onFailure() {
		
		message.setSendTime("003");
		activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
		activity.handler.sendEmptyMessage(6);
		
	}

	/**
	 * 返回结果
	 * @param map 返回信息
	 */
	public void onSuccess(HashMap<String, String> map) {
		
		if (!map.get("rstcode").equals("1")) {
			
			// The error text here goes into activity.userSex, falling back to "send_error" when
			// rsttext is empty, missing or "null".
			if (TextUtils.isEmpty(map.get("rsttext")) || map.get("rsttext").equals("null"))
				activity.userSex = "send_error";
			else
				activity.userSex = map.get("rsttext");
			message.setSendTime("003");
			activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
			Message msg = new Message();
			msg.what = 5;
			activity.handler.sendMessage(msg);
			
		} else {
			
			String tipstype = map.get("tipstype");
			String tipsmsg =  map.get("tipsmsg");
			// A non-empty tipsmsg adds a local notice to activity.messages before any status code
			// is posted, so the handler sees it; its read flag joins type and text, e.g. tipstype
			// "2" and tipsmsg "hi" give "2&hi".
			if(!TextUtils.isEmpty(tipsmsg)){
				ChatMessage notice = new ChatMessage();
				notice.setSourcePath("");
				notice.setReadFlag(tipstype + "&" + tipsmsg);
				notice.setDeleteFlag(String.valueOf(System
						.currentTimeMillis()));
				notice.setZdWord("");
				notice.setHighlightType("4");
				notice.setSendTime("002");
				notice.setConversationId(CommonUtils.generateRandomNumber());
				notice.setSenderUuid("1");
				notice.setReceiverUuid("");
				activity.messages.add(notice);
			}
			//result=1表示发送成功
			if (map.get("result").equals("1")) {
				message.setSendTime("001");
				message.getConversationId();
				activity.cacheHelper.updatePstatus("001", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(4);
				
			} else if (map.get("result").equals("11")) {
				
				message.setSendTime("004");
				activity.cacheHelper.updatePstatus("004", message.getConversationId(), activity.tuid, activity.uuid);
				Message msg = new Message();
				msg.what = 11;
				msg.obj = map.get("alertmsg");
				activity.handler.sendEmptyMessage(11);
				
			} else if (map.get("result").equals("2")) {
				
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(31);
				
			} else if (map.get("result").equals("3")) {
				
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(41);
				
			} else
			if (map.get("result").equals("4")) {
				
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(51);
				
			} else if (map.get("result").equals("5")) {
				
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(61);
				
			} else if (map.get("result").equals("7")){
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(101);
			}else {
				message.setSendTime("003");
				activity.cacheHelper.updatePstatus("003", message.getConversationId(), activity.tuid, activity.uuid);
				activity.handler.sendEmptyMessage(4);
			}
			
		}
		
	}

	/**
	 * 开始动作
	 */
	public void onStart() {
		
		activity.handler.sendEmptyMessage(3);
		
	}
	
}
