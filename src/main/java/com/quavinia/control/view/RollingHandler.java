/*
 * On every message, whatever its what, scrolls owner.listView by owner.position pixels with a
 * duration of 0 ms.
 */
package com.quavinia.control.view;

import android.os.Handler;
import android.os.Message;

class RollingHandler extends Handler {
    final TimerTaskForListViewRolling owner;

    RollingHandler(TimerTaskForListViewRolling owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.listView.smoothScrollBy(owner.position, 0);
    }
}
