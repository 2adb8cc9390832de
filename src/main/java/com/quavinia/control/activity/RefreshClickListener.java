/*
 * Click handler that only calls the activity's takePhoto and ignores the clicked view.
 */
package com.quavinia.control.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ChatActivity activity;

    RefreshClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.takePhoto();
    }
}
