package com.quavinia.control.activity;

/**
 * Background thread that sets list type "2" for the tuid and uuid pair through the second cache
 * helper.
 */
class SendActionThread extends Thread {
    final ChatActivity activity;

    SendActionThread(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        super.run();
        this.activity.cacheHelper2.updateListType("2", this.activity.tuid, this.activity.uuid);
    }
}
