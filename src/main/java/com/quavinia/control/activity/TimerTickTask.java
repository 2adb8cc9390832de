package com.quavinia.control.activity;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that counts seconds and asks the handler to redraw.
 */
class TimerTickTask extends TimerTask {
    final UserDetailActivity1 activity;
    final Handler timerHandler;

    TimerTickTask(UserDetailActivity1 userDetailActivity, Handler handler) {
        activity = userDetailActivity;
        this.timerHandler = handler;
    }

    @Override
    public void run() {
        // Runs on the timer thread; the handler reads state on the UI thread without
        // synchronization.
        activity.state = activity.state + 1;
        // The handler ignores msg.what, so 669 only labels the message.
        this.timerHandler.sendEmptyMessage(669);
    }
}
