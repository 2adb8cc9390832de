/*
 * Shows the recording level as one of seven icon images. A sampler posts a decibel reading as a
 * boxed Double in each message, and handleMessage sets the image for the band that reading falls
 * in, on the handler's own thread.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sphwhoney.R;

class AmplitudeIconHandler extends Handler {
    final ChatActivity activity;
    final ImageView icon;

    AmplitudeIconHandler(ChatActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a Double, since a null or any other type throws here. For example, 30.5
        // dB fails the first two tests and gets image p0 in the 28–42 band.
        double db = (Double) msg.obj;
        // The icon steps every 14 dB up to 84; anything above shows the top band.
        if (db <= 14) {
            icon.setImageResource(R.drawable.oy);
            return;
        }
        if ((db > 14) && (db <= 28)) {
            icon.setImageResource(R.drawable.oz);
            return;
        }
        if ((db > 28) && (db <= 42)) {
            icon.setImageResource(R.drawable.p0);
            return;
        }
        if ((db > 42) && (db <= 56)) {
            icon.setImageResource(R.drawable.p1);
            return;
        }
        if ((db > 56) && (db <= 70)) {
            icon.setImageResource(R.drawable.p2);
            return;
        }
        if ((db > 70) && (db <= 84)) {
            icon.setImageResource(R.drawable.p3);
            return;
        }
        if (db > 84) {
            icon.setImageResource(R.drawable.p4);
        }
    }
}
