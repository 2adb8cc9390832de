/*
 * Timer task that calls InfoActivity.startWorker on the Timer's background thread each time it is
 * scheduled to run.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class InfoRefreshTask extends TimerTask {
    final InfoActivity activity;

    InfoRefreshTask(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startWorker();
    }
}
