/*
 * Background thread that reads the cached chats for uuid and tuid and appends them to the
 * activity's message list. It posts code 2 even when the cache returns null or an empty list.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class LoadMessagesThread extends Thread {
    final ChatActivity activity;

    LoadMessagesThread(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        ArrayList<ChatMessage> list = (ArrayList) this.activity.cacheHelper.getChats(this.activity.uuid, this.activity.tuid);
        if ((list != null) && (list.size() > 0)) {
            this.activity.messages.addAll(list);
        }
        this.activity.handler.sendEmptyMessage(2);
    }
}
