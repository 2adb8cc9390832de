/*
 * Timer task that advances HomeActivity2's gallery. Each run posts code 999 with the page to show,
 * then bumps galleryIndex, and wraps to page 0 once the index reaches the list size.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class BannerRotateTask extends TimerTask {

    final HomeActivity2 activity;

    BannerRotateTask(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // In this branch galleryIndex is below the size, so the modulo returns the index itself:
        // index 2 of 5 sends page 2. recommendList must be non-null here.
        if (activity.galleryIndex < activity.recommendList.size()) {
            Message message = new Message();
            message.what = 999;
            message.obj = activity.galleryIndex
                    % activity.recommendList.size();
            activity.handler.sendMessage(message);
        } else {
            // past the last page: start over at the first one
            activity.galleryIndex = 0;
            Message message = new Message();
            message.what = 999;
            message.obj = 0;
            activity.handler.sendMessage(message);
        }
        // The increment runs after both branches, so the run after a wrap sends page 1.
        activity.galleryIndex++;
    }
}
