/*
 * Background thread that reads the chats for uuid and toUserId through helper and, for each one
 * whose send status is "002", asks helper.updatePstatus to record "003", keyed by the message's
 * conversation id, getHighlightUrl and getZdType.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class ChatStatusUpdateThread extends Thread {

	final ChatLoveActivity activity;

	ChatStatusUpdateThread(ChatLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<ChatMessage> array = (ArrayList<ChatMessage>) activity.helper
				.getChats(activity.uuid,
						activity.toUserId);
		if (array != null && array.size() > 0) {
			for (int i = 0; i < array.size(); i++) {
				ChatMessage m = array.get(i);
				if (m.getSendTime() != null && m.getSendTime().equals("002")) {
					activity.helper.updatePstatus("003",
							m.getConversationId(),
							m.getHighlightUrl(), m.getZdType());
				}
			}
		}
	}
}
