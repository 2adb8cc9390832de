/*
 * Finishes ApplistActivity when the view it is attached to is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class ApplistBackListener implements View.OnClickListener {
    final ApplistActivity activity;
    ApplistBackListener(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
