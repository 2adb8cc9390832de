/*
 * Timer task that adds one to recordSeconds on each run and posts code 81, so the handler can show
 * the new count.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class CounterTickTask extends TimerTask {
    final ChatActivity activity;

    CounterTickTask(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        this.activity.recordSeconds += 1;
        this.activity.handler.sendEmptyMessage(81);
    }
}
