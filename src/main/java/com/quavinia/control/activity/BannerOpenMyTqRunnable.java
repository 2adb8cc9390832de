/*
 * Runnable that starts MyTqActivity1 from the held BannerWebActivity when run, with no extras on
 * the intent.
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenMyTqRunnable implements Runnable {
    final BannerWebActivity activity;

    BannerOpenMyTqRunnable(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MyTqActivity1.class);
        activity.startActivity(intent);
    }
}
