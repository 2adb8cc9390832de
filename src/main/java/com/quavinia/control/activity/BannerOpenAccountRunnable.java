/*
 * Runnable that, when run, starts AccountActivity from the held BannerWebActivity with the intent
 * extra "from" set to "4".
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenAccountRunnable implements Runnable {
    final BannerWebActivity activity;

    BannerOpenAccountRunnable(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "4");
        activity.startActivity(intent);
    }
}
