/*
 * Click listener that ends the BannerWebActivity it holds by calling finish, whatever view was
 * clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class BannerCloseListener implements View.OnClickListener {
    final BannerWebActivity activity;

    BannerCloseListener(BannerWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
