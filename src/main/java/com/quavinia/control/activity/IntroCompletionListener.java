/*
 * When the MediaPlayer finishes, this stops YFActivity's startAnim, releases the player and shows
 * tipLayout. It starts the timer only on the first completion, because shakeCount acts as the
 * once-only guard.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;

class IntroCompletionListener implements MediaPlayer.OnCompletionListener {
    final YFActivity activity;
    final MediaPlayer player;

    IntroCompletionListener(YFActivity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.startAnim.stop();
        player.release();
        activity.tipLayout.setVisibility(View.VISIBLE);
        if (activity.shakeCount == 0) {
            activity.shakeCount++;
            activity.startTimer();
        }
    }
}
