/*
 * Drives YFActivity's shake sequence. ShakeTimerTask posts 1 to redraw the dots at dotIndex and
 * posts 2 once the count runs out. ShakeSensorListener posts 10 to replay the shake sound. Code 2
 * cancels and clears the timer, plays shake_match, and hands the player to ShakeCompletionListener
 * to release it and open YFActivity1.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.sphwhoney.R;

class ShakeHandler extends Handler {
    final YFActivity activity;

    ShakeHandler(YFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                activity.showDots(activity.dotIndex);
                break;
            case 2:
                if (activity.timer != null) {
                    activity.timer.cancel();
                    activity.timer = null;
                }
                MediaPlayer player = MediaPlayer.create(activity, R.raw.shake_match);
                player.start();
                player.setOnCompletionListener(new ShakeCompletionListener(this, player));
                break;
            case 10:
                activity.playShakeSound();
                break;
            default:
                break;
        }
    }
}
