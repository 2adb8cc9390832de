/*
 * Timer task that posts empty message 9 to HomeActivity3's uiHandler on each run.
 * MainMessageHandler answers 9 by showing a random notice.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class HandlerTickTask extends TimerTask {

    final HomeActivity3 activity;

    HandlerTickTask(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(9);
    }
}
