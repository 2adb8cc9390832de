/*
 * Same frame logic as VoiceAnimHandler1, but it uses the underscore icon set and stops
 * recvAnimTimer instead of sendAnimTimer.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sphwhoney.R;

class VoiceAnimHandler2 extends Handler {
    final ChatActivity activity;
    final int step;
    final ImageView icon;

    VoiceAnimHandler2(ChatActivity activity, int step, ImageView icon) {
        this.activity = activity;
        this.step = step;
        this.icon = icon;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Past step × 2 ticks the timer is cancelled and sound3_ stays on screen; for example,
        // step 5 stops once animMode reaches 11. Before that, animMode mod 3 picks sound1_,
        // sound2_ or sound3_.
        if (this.activity.animMode > step * 2) {
            if (this.activity.recvAnimTimer != null) {
                this.activity.recvAnimTimer.cancel();
            }
            icon.setImageResource(R.drawable.sound3_);
            return;
        }
        if (this.activity.animMode % 3 == 0) {
            icon.setImageResource(R.drawable.sound1_);
            return;
        }
        if (this.activity.animMode % 3 == 1) {
            icon.setImageResource(R.drawable.sound2_);
            return;
        }
        icon.setImageResource(R.drawable.sound3_);
    }
}
