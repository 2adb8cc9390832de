/*
 * Back button handler that closes the dating tips screen with finish.
 */
package com.quavinia.control.activity;

import android.view.View;

class DatingTipsBackListener implements View.OnClickListener {
    final DatingTipsActivity activity;

    DatingTipsBackListener(DatingTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
