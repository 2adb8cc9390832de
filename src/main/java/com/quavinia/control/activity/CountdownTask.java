/*
 * Timer task that counts its own runs in AdlyActivity.playSeconds. When the count reaches
 * playDuration in whole seconds plus one, it posts message 8 to the activity's handler.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final AdlyActivity activity;

    CountdownTask(AdlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int next = this.activity.playSeconds + 1;
        this.activity.playSeconds = next;
        // Signals once the elapsed seconds pass the play duration
        if (this.activity.playSeconds == ((this.activity.playDuration / 1000) + 1)) {
            this.activity.handler.sendEmptyMessage(8);
        }
        return;
    }
}
