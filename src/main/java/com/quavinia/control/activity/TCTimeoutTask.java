/*
 * Timer task that sets the activity's canPublish flag back to true when it runs.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class TCTimeoutTask extends TimerTask {
    final TCActivity activity;

    TCTimeoutTask(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void run() {
        activity.canPublish = true;
    }
}
