/*
 * Sets the activity's action to "find" and then calls requestChat. "find" is the value that
 * ActionDialogListener maps to NewInfoActivity.
 */
package com.quavinia.control.activity;

import android.view.View;

class FindTabClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    FindTabClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.action = "find";
        activity.requestChat();
    }
}
