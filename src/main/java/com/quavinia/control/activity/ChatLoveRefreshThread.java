/*
 * Background thread started by ChatLoveHandler on code 4; it calls pusher.updateListType with "2",
 * toUserId and uuid off the UI thread.
 */
package com.quavinia.control.activity;

class ChatLoveRefreshThread extends Thread {

    final ChatLoveHandler handler;

    ChatLoveRefreshThread(ChatLoveHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        super.run();
        handler.activity.pusher.updateListType("2", handler.activity.toUserId,
                handler.activity.uuid);
    }
}
