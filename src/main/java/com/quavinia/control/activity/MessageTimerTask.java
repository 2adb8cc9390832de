/*
 * Timer task that posts what 7 to the activity's viewHandler each time it runs. The handler then
 * processes the message on its own looper thread, not the timer thread.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.TimerTask;

class MessageTimerTask extends TimerTask {
    final NewSelectOneActivity activity;

    MessageTimerTask(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 7;
        activity.viewHandler.sendMessage(message);
    }
}
