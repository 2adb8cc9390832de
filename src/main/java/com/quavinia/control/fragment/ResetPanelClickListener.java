/*
 * Click handler that hides HomeActivity2's adLayout, turns canAutoRoll off and cancels both the
 * roll and the banner task/timer pairs, so no more ticks arrive.
 */
package com.quavinia.control.fragment;

import android.view.View;

class ResetPanelClickListener implements View.OnClickListener {

    final HomeActivity2 activity;

    ResetPanelClickListener(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adLayout.setVisibility(View.GONE);
        activity.canAutoRoll = false;
        // Cancelling a TimerTask stops its future runs, and cancelling a Timer ends its thread.
        // Each is set to null afterwards, so a repeat click skips it.
        if (activity.rollTask != null) {
            activity.rollTask.cancel();
            activity.rollTask = null;
        }
        if (activity.rollTimer != null) {
            activity.rollTimer.cancel();
            activity.rollTimer = null;
        }
        if (activity.bannerTask != null) {
            activity.bannerTask.cancel();
            activity.bannerTask = null;
        }
        if (activity.bannerTimer != null) {
            activity.bannerTimer.cancel();
            activity.bannerTimer = null;
        }
    }
}
