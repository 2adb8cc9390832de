/*
 * Timer task that rereads noticeType from the preference key uuid + "_" + toUserId and calls
 * loadMessages only while enabled is true, clearing enabled first.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class NoticePollTimerTask extends TimerTask {

    final ChatNoticeActivity activity;

    NoticePollTimerTask(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.noticeType = activity.prefs.getString(activity.uuid + "_" + activity.toUserId, "");
        if (activity.enabled) {
            activity.enabled = false;
            activity.loadMessages();
        }
    }
}
