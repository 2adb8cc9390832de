/*
 * Timer task that posts empty message 9 to HomeActivity2's handler on each run.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class MessageTickTask extends TimerTask {

    final HomeActivity2 activity;

    MessageTickTask(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(9);
    }
}
