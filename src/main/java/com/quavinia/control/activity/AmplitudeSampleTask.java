/*
 * Timer task that reads the recorder's peak amplitude, turns it into decibels relative to the
 * activity's pageSize, and posts the result to the handler that sets the level icon.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class AmplitudeSampleTask extends TimerTask {
    final ChatActivity activity;
    final Handler handler;

    AmplitudeSampleTask(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            if (this.activity.mediaRecorder != null) {
                // A ratio of 1 or less stays at 0 dB, so the posted value is never negative. For
                // example, amplitude 1000 over pageSize 10 gives a ratio of 100, and 20 ×
                // log10(100) = 40 dB.
                double dbRatio = (double) this.activity.mediaRecorder.getMaxAmplitude() / this.activity.pageSize;
                double db = 0.0D;
                if (dbRatio > 1.0D) {
                    db = 20.0D * Math.log10(dbRatio);
                }
                Message message = new Message();
                message.obj = db;
                this.handler.sendMessage(message);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
