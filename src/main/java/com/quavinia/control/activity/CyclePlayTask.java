/*
 * Moves the banner selection on by one under the bannerPager lock and asks the activity's handler
 * to refresh with message 4.
 */
package com.quavinia.control.activity;

class CyclePlayTask implements Runnable {
    final AccountActivity activity;

    CyclePlayTask(AccountActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        synchronized (activity.bannerPager) {
            // The modulo wraps the index, so with three titles an index of 2 becomes 0.
            activity.selectedIndex = (activity.selectedIndex + 1) % activity.titles.length;
            activity.handler.sendEmptyMessage(4);
        }
    }
}
