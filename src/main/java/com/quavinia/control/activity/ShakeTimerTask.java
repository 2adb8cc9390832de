/*
 * Runs on the Timer's thread. While dotIndex is at most 10 it increments it and posts 1, so
 * starting from 0 eleven ticks end at 11; every later tick posts 2.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class ShakeTimerTask extends TimerTask {
    final YFActivity activity;

    ShakeTimerTask(YFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.dotIndex <= 10) {
            activity.dotIndex++;
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
