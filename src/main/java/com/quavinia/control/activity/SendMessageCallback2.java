/*
 * Applies the send result to one outgoing message: "rstcode" "1" marks it "001" in memory and in
 * helper and posts code 4; any other code, or a failed request, marks it "003", which
 * ChatMessageAdapter2 shows as the retry view, and posts code 2.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ChatMessage;
import unnamed.ResultCallback;

class SendMessageCallback2 implements ResultCallback<HashMap<String, String>> {

	final ChatLoveActivity activity;

	final ChatMessage msg;

	SendMessageCallback2(ChatLoveActivity activity, ChatMessage m) {
		this.activity = activity;
		this.msg = m;
	}

	@Override
	public void onStart() {
		// Code 3 makes ChatLoveHandler refresh the adapter from messageList when the send starts.
		activity.uiHandler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(HashMap<String, String> map) {

		String rstcode = map.get("rstcode").toString();
		if (rstcode.equals("1")) {
			msg.setSendTime("001");
			activity.helper.updatePstatus("001",
					msg.getConversationId(),
					activity.toUserId, activity.uuid);
			activity.uiHandler.sendEmptyMessage(4);
		} else { // error
			msg.setSendTime("003");
			activity.helper.updatePstatus("003",
					msg.getConversationId(),
					activity.toUserId, activity.uuid);
			activity.uiHandler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onFailure() {
		msg.setSendTime("003");

		activity.helper.updatePstatus("003", msg.getConversationId(),
				activity.toUserId, activity.uuid);
		activity.uiHandler.sendEmptyMessage(2);
	}
}
