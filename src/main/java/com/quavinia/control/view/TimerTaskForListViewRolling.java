/*
 * Bridges a timer thread to a handler: run fires on the timer's thread and only posts message 0,
 * leaving the view work to the handler. The handler is given this task when it is created, and the
 * list and position are final and package-visible.
 */
package com.quavinia.control.view;

import android.os.Handler;
import android.widget.AbsListView;

import java.util.TimerTask;

/**
 * On each timer tick, scrolls the list by a fixed distance on the main thread.
 */
public class TimerTaskForListViewRolling extends TimerTask {

    final AbsListView listView;

    final int position;

    private final Handler handler = new RollingHandler(this);

    public TimerTaskForListViewRolling(AbsListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(0);
    }
}
