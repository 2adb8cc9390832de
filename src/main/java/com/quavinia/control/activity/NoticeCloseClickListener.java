/*
 * Click listener that closes the ChatNoticeActivity it was built with by calling finish on it.
 */
package com.quavinia.control.activity;

import android.view.View;

class NoticeCloseClickListener implements View.OnClickListener {

    final ChatNoticeActivity activity;

    NoticeCloseClickListener(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
