/*
 * Draws the voice animation whose timer is sendAnimTimer. Each message shows a frame chosen from
 * animMode, which a timer task advances, until the count passes twice step.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sphwhoney.R;

class VoiceAnimHandler1 extends Handler {
    final ChatActivity activity;
    final int step;
    final ImageView icon;

    VoiceAnimHandler1(ChatActivity activity, int step, ImageView icon) {
        this.activity = activity;
        this.step = step;
        this.icon = icon;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once animMode passes step × 2, the timer is cancelled and sound_play is restored; for
        // example, step 3 stops when animMode reaches 7. Before that, animMode mod 3 cycles
        // through sound1, sound2 and sound_play.
        if (this.activity.animMode > step * 2) {
            if (this.activity.sendAnimTimer != null) {
                this.activity.sendAnimTimer.cancel();
            }
            icon.setImageResource(R.drawable.sound_play);
            return;
        }
        if (this.activity.animMode % 3 == 0) {
            icon.setImageResource(R.drawable.sound1);
            return;
        }
        if (this.activity.animMode % 3 == 1) {
            icon.setImageResource(R.drawable.sound2);
            return;
        }
        icon.setImageResource(R.drawable.sound_play);
    }
}
