/*
 * Runnable that, when run, starts AbActivity from the held BannerWebActivity with the intent extra
 * "from" set to "51".
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenAbRunnable implements Runnable {
    final BannerWebActivity activity;

    BannerOpenAbRunnable(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AbActivity.class);
        intent.putExtra("from", "51");
        activity.startActivity(intent);
    }
}
