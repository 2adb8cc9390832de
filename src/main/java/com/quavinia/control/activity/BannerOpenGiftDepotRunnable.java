/*
 * Runnable that starts MyGiftDepotActivity from the held BannerWebActivity when run, passing no
 * extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenGiftDepotRunnable implements Runnable {
    final BannerWebActivity activity;

    BannerOpenGiftDepotRunnable(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MyGiftDepotActivity.class);
        activity.startActivity(intent);
    }
}
