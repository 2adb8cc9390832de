/*
 * Timer task that calls the activity's startBackgroundTask on each run, on the timer's own thread.
 */
package com.quavinia.control.base;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final MainLoveActivity activity;

    RefreshTask(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.startBackgroundTask();
    }
}
