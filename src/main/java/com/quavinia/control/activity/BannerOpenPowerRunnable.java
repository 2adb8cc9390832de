/*
 * Runnable that starts PowerActivity from the held BannerWebActivity when run, setting the intent
 * extra "from" to "101".
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenPowerRunnable implements Runnable {
    final BannerWebActivity activity;

    BannerOpenPowerRunnable(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, PowerActivity.class);
        intent.putExtra("from", "101");
        activity.startActivity(intent);
    }
}
