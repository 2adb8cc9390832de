/*
 * Timer task that pages HomeActivity3's banner. Each run posts code 999 with a page index, which
 * MainMessageHandler sets on galleryPager, and then bumps bannerIndex, wrapping to 0 at the list
 * size.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class PagerRotateTask extends TimerTask {

    final HomeActivity3 activity;

    PagerRotateTask(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Here bannerIndex is below the size, so the modulo returns the index itself: index 3 of 4
        // sends page 3. bannerList must be non-null.
        if (activity.bannerIndex < activity.bannerList.size()) {
            Message message = new Message();
            message.what = 999;
            message.obj = activity.bannerIndex % activity.bannerList.size();
            activity.uiHandler.sendMessage(message);
        } else {
            // past the last page: start over at the first one
            activity.bannerIndex = 0;
            Message message = new Message();
            message.what = 999;
            message.obj = 0;
            activity.uiHandler.sendMessage(message);
        }
        // Incremented after both branches, so the run after a wrap shows page 1.
        activity.bannerIndex++;
    }
}
