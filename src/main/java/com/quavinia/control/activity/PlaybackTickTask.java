/*
 * Timer task that advances the shared animMode frame counter and posts an empty message with code
 * 0, so its handler can draw the next frame.
 */
package com.quavinia.control.activity;

import android.os.Handler;

import java.util.TimerTask;

class PlaybackTickTask extends TimerTask {
    final ChatActivity activity;
    final Handler handler;

    PlaybackTickTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.animMode++;
        this.handler.sendEmptyMessage(0);
    }
}
