/*
 * Timer task that reloads the black list by calling loadBlackList on the timer's thread each time
 * it fires.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class BlackInfoRefreshTask extends TimerTask {
    final BlackInfoActivity activity;

    BlackInfoRefreshTask(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBlackList();
    }
}
