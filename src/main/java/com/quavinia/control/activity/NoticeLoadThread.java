/*
 * Background thread that appends the chats helper returns for uuid and toUserId to notices, then
 * posts code 3 to uiHandler, which shows the list and starts polling.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.ChatMessage;

class NoticeLoadThread extends Thread {

    final ChatNoticeActivity activity;

    NoticeLoadThread(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<ChatMessage> array = (ArrayList<ChatMessage>) activity.helper
                .getChats(activity.uuid, activity.toUserId);
        if (array != null && array.size() > 0) {
            activity.notices.addAll(array);
        }
        activity.uiHandler
                .sendEmptyMessage(3);
    }
}
