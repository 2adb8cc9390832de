/*
 * Timer task that starts a status poll when none is pending: it loads the last saved request time
 * into lastId, marks the activity paused and calls refreshStatus.
 */
package com.quavinia.control.base;

import java.util.TimerTask;

class StatusCheckTask extends TimerTask {
    final MainLoveActivity activity;

    StatusCheckTask(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // A tick that finds paused still true is skipped, so a slow response does not trigger a
        // second request.
        if (!activity.paused) {
            activity.lastId = activity.prefs.getString(activity.uuid, "");
            // Set before the request, as ListRefreshCallback clears it again.
            activity.paused = true;
            activity.refreshStatus();
        }
    }
}
