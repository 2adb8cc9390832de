/*
 * Maps a score to one of seven drawables, oy through p4, in bands 14 points wide. The score
 * arrives as the message's obj and is unboxed to a double.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sphwhoney.R;

class ScoreImageHandler extends Handler {
    final ImageView imageView;

    final AdlyActivity activity;

    ScoreImageHandler(AdlyActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj carries the score as a Double
        double num = (double) msg.obj;

        // Upper bounds are inclusive: 14 picks oy, 14.5 picks oz, 84 picks p3 and 84.1 picks p4.
        // Zero or negative scores pick oy, while NaN matches no branch and leaves the image
        // unchanged.
        if (num <= 14) {
            imageView.setImageResource(R.drawable.oy);
        } else if (num > 14 && num <= 28) {

            imageView.setImageResource(R.drawable.oz);
        } else if (num > 28 && num <= 42) {

            imageView.setImageResource(R.drawable.p0);
        } else if (num > 42 && num <= 56) {

            imageView.setImageResource(R.drawable.p1);
        } else if (num > 56 && num <= 70) {

            imageView.setImageResource(R.drawable.p2);
        } else if (num > 70 && num <= 84) {

            // A score above 84 falls through to the top band below.
            imageView.setImageResource(R.drawable.p3);
        } else if (num > 84) {

            imageView.setImageResource(R.drawable.p4);
        }
    }
}
