/*
 * Click listener that closes the gift screen by finishing the activity it holds.
 */
package com.quavinia.control.activity;

import android.view.View;

class GiftCloseClickListener implements View.OnClickListener {

    final MyGiftActivity activity;

    GiftCloseClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
