/*
 * Click listener that closes the ChatBigPicActivity it was built with by calling finish on it.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicCloseClickListener implements View.OnClickListener {

    final ChatBigPicActivity activity;

    BigPicCloseClickListener(ChatBigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
