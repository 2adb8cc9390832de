/*
 * Click handler that launches AccountActivity with "from" set to "11". The clicked view plays no
 * part in choosing the target or the extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountFrom11ClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    AccountFrom11ClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "11");
        activity.startActivity(intent);
    }
}
