/*
 * Click handler that closes the held UserDetailActivity by calling finish() on it, whatever view
 * was clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    FinishClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
