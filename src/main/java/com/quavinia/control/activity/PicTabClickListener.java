/*
 * Stores action "getpic" and calls requestChat. ActionDialogListener sends that action, like
 * "chat", to PostPicActivity.
 */
package com.quavinia.control.activity;

import android.view.View;

class PicTabClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    PicTabClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.action = "getpic";
        activity.requestChat();
    }
}
