/*
 * Click listener that closes the BlackInfoActivity given to it by calling finish, ignoring which
 * view was clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class BlackInfoCloseListener implements View.OnClickListener {
    final BlackInfoActivity activity;

    BlackInfoCloseListener(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
