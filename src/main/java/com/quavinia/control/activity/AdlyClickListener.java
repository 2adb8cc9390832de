/*
 * On a click, stops the activity's media player if it is playing, vibrates, sets extraText to "1"
 * and shows the play icon instead of the stop icon. It then plays audioUrl when that is non-empty,
 * or the temporary recording otherwise.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;

class AdlyClickListener implements View.OnClickListener {
    final AdlyActivity activity;

    AdlyClickListener(AdlyActivity adlyActivity) {
        activity = adlyActivity;
    }

    public void onClick(View view) {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.vibrate2();
        activity.extraText = "1";
        activity.playIcon.setVisibility(View.VISIBLE);
        activity.stopIcon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(activity.audioUrl)) {
            activity.playAudio(activity.audioUrl);
        } else {
            activity.playTempRecording();
        }
    }
}
