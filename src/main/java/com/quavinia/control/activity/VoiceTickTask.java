/*
 * Timer task that adds one to the shared animMode counter and posts code 669, so its handler can
 * act on the new count.
 */
package com.quavinia.control.activity;

import android.os.Handler;

import java.util.TimerTask;

class VoiceTickTask extends TimerTask {
    final ChatActivity activity;
    final Handler handler;

    VoiceTickTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.animMode++;
        this.handler.sendEmptyMessage(669);
    }
}
