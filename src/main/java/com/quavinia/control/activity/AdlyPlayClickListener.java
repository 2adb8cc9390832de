/*
 * Starts the sample audio on AdlyActivity. It halts any current playback, records extraText "2",
 * vibrates, swaps the play button for its alternate, then plays extraInfo.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class AdlyPlayClickListener implements View.OnClickListener {
    final AdlyActivity activity;

    AdlyPlayClickListener(AdlyActivity adlyActivity) {
        activity = adlyActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.extraText = "2";
        activity.vibrate2();
        activity.listenButtonAlt.setVisibility(View.VISIBLE);
        activity.listenButton.setVisibility(View.GONE);
        // The buttons are already swapped when extraInfo is null or empty. The failure toast
        // therefore appears with the alternate button still showing.
        if (TextUtils.isEmpty(activity.extraInfo)) {
            Toast.makeText(activity, "示例语音播放失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.playAudio(activity.extraInfo);
        }
    }
}
