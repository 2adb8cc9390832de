/*
 * Animates a sound indicator. Each message picks an image from activity.state, which TimerTickTask
 * increments, until state exceeds twice soundLevel.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sphwhoney.R;

class SoundLevelHandler extends Handler {
    final UserDetailActivity1 activity;
    final int soundLevel;
    final ImageView imageView;

    SoundLevelHandler(UserDetailActivity1 userDetailActivity, int i, ImageView imageView) {
        activity = userDetailActivity;
        this.soundLevel = i;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Past the limit, the timer is cancelled if present and the image stays on sound_3. For
        // example, with soundLevel 5, a state of 11 stops it.
        if (activity.state > this.soundLevel * 2) {
            if (activity.timer != null) {
                activity.timer.cancel();
            }
            this.imageView.setImageResource(R.drawable.sound_3);
        } else if (activity.state % 3 == 0) {
            this.imageView.setImageResource(R.drawable.sound_1);
        } else if (activity.state % 3 == 1) {
            this.imageView.setImageResource(R.drawable.sound_2);
        } else {
            this.imageView.setImageResource(R.drawable.sound_3);
        }
    }
}
