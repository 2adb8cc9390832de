/*
 * Runs on its own thread, reading the cached chats for uuid and tuid and setting each entry whose
 * status is "002" to "003" in the cache. Each update uses the message's own highlightUrl and
 * zdType as keys, and the in-memory messages are left unchanged.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

/**
 * 将仍处于发送中状态的消息标记为发送失败的任务
 */
class UnsentResendThread extends Thread {
	
	private final ChatActivity activity;
	
	/**
	 * 构造方法
	 * @param activity Activity引用
	 */
	UnsentResendThread(ChatActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 任务执行逻辑的实现方法
	 */
	public void run() {
		
		ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) activity.cacheHelper.getChats(activity.uuid, activity.tuid);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ChatMessage message = list.get(i);
				if (message.getSendTime() != null && message.getSendTime().equals("002")) {
					activity.cacheHelper.updatePstatus("003", message.getConversationId(), message.getHighlightUrl(), message.getZdType());
				}	
			}
		}
		
	}
	
}
