/*
 * Timer task that rereads targetUuid from the preference key uuid + "_" + toUserId and calls
 * loadMessages only while enabled is true, clearing enabled until the fetch callback restores it.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

/**
 * 定时加载消息的任务。
 */
class ChatPollTimerTask extends TimerTask {

    final ChatLoveActivity activity;

    ChatPollTimerTask(ChatLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.targetUuid = activity.prefs.getString(activity.uuid + "_" + activity.toUserId, "");
        if (activity.enabled) {
            activity.enabled = false;
            activity.loadMessages();
        }
    }
}
