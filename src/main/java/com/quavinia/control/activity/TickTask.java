/*
 * Timer task that adds one to AdlyActivity.recordSeconds and then sends handler code 7 on each
 * run.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class TickTask extends TimerTask {

    final AdlyActivity activity;

    TickTask(AdlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recordSeconds++;
        activity.handler.sendEmptyMessage(7);
    }
}
