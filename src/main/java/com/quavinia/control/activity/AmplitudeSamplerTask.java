/*
 * Runs on a Timer thread: reads the recorder's peak amplitude, turns it into decibels and posts
 * the value to a Handler, so the receiving code runs on the handler's own thread.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class AmplitudeSamplerTask extends TimerTask {
    final AdlyActivity activity;
    final Handler handler;

    AmplitudeSamplerTask(AdlyActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        double ratio = 0;
        double db = 0;// 分贝
        try {
            if (activity.recorder != null) {
                // The peak is divided by activity.retryCount. For example, a peak of 1000 with
                // retryCount 10 gives a ratio of 100, and 20 × log10(100) gives 40 dB.
                ratio = (double) activity.recorder.getMaxAmplitude() / activity.retryCount;

                // A ratio of 1 or less leaves db at 0, so the logarithm never yields a negative or
                // infinite value.
                if (ratio > 1) {
                    db = 20 * Math.log10(ratio);
                }

                Message message = new Message();
                message.obj = db;
                handler.sendMessage(message);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
