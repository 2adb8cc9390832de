/*
 * Runs on the Timer's background thread and only sends a message, leaving the panel work to the
 * handler.
 */
package com.quavinia.control.base;

import java.util.TimerTask;

/**
 * Asks the handler for the next question push (4) on every timer tick.
 */
class QuestionTask extends TimerTask {
    final MainLoveActivity activity;

    QuestionTask(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(4);
    }
}
