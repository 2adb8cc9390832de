/*
 * Click handler that closes the notice screen by finishing its activity.
 */
package com.quavinia.control.activity;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeCloseListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
