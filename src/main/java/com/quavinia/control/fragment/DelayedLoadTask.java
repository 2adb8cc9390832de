/*
 * Timer task that calls loadRecommend on HomeActivity3 unless a load is already running.
 * ItemListCallback clears the refreshing flag again on both success and failure.
 */
package com.quavinia.control.fragment;

import java.util.TimerTask;

class DelayedLoadTask extends TimerTask {

    final HomeActivity3 activity;

    DelayedLoadTask(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.refreshing) {
            activity.loadRecommend();
            activity.refreshing = true;
        }
    }
}
