/*
 * Background thread that appends the chats activity.helper.getChats returns for uuid and toUserId
 * to messageList, then posts code 5 so ChatLoveHandler shows the list and starts polling.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

/**
 * 加载消息列表的线程
 */
class ChatLoadThread extends Thread {

	final ChatLoveActivity activity;

	ChatLoadThread(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		ArrayList<ChatMessage> array = (ArrayList<ChatMessage>) activity.helper
				.getChats(activity.uuid, activity.toUserId);
		if (array != null && array.size() > 0) {
			activity.messageList.addAll(array);
		}

		activity.uiHandler
				.sendEmptyMessage(5);
	}
}
