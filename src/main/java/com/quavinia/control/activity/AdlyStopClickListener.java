/*
 * Stops the audio on AdlyActivity, shows the play button again in place of its alternate, and
 * cancels playTimer. mediaPlayer and playTimer must both be non-null when this is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class AdlyStopClickListener implements View.OnClickListener {
    final AdlyActivity activity;

    AdlyStopClickListener(AdlyActivity adlyActivity) {
        activity = adlyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mediaPlayer.stop();
        activity.listenButtonAlt.setVisibility(View.GONE);
        activity.listenButton.setVisibility(View.VISIBLE);
        activity.playTimer.cancel();
    }
}
