/*
 * Opens AccountActivity with "from" set to "10" on any click of the view it is attached to. This
 * is the same intent that AccountFrom10ClickListener builds.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountFrom10ViewClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    AccountFrom10ViewClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "10");
        activity.startActivity(intent);
    }
}
