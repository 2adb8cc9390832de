/*
 * View click handler that starts AccountActivity from the user detail screen with the "from" extra
 * set to "10". Which view was clicked plays no part.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountFrom10ClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    AccountFrom10ClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "10");
        activity.startActivity(intent);
    }
}
