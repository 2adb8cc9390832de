/*
 * Stores action "sound" and calls requestChat. ActionDialogListener maps that action to
 * AdlyActivity with an empty "from".
 */
package com.quavinia.control.activity;

import android.view.View;

class SoundTabClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    SoundTabClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.action = "sound";
        activity.requestChat();
    }
}
