/*
 * Click handler that hides HomeActivity3's ad strip and stops both of its timer pairs, roll and
 * poll, so no further ticks reach the UI once the strip is closed.
 */
package com.quavinia.control.fragment;

import android.view.View;

class ClearPanelsClickListener implements View.OnClickListener {

    final HomeActivity3 activity;

    ClearPanelsClickListener(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adContainer.setVisibility(View.GONE);
        // autoRoll is cleared first. Each task and timer is then cancelled and set to null, so a
        // second click skips the cancel calls.
        activity.autoRoll = false;
        if (activity.rollTask != null) {
            activity.rollTask.cancel();
            activity.rollTask = null;
        }
        if (activity.rollTimer != null) {
            activity.rollTimer.cancel();
            activity.rollTimer = null;
        }
        if (activity.pollTask != null) {
            activity.pollTask.cancel();
            activity.pollTask = null;
        }
        if (activity.pollTimer != null) {
            activity.pollTimer.cancel();
            activity.pollTimer = null;
        }
    }
}
