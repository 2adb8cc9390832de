/*
 * Click handler for the user detail screen: each click starts AccountActivity from the held
 * activity, with the string extra "from" set to "10".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountClickListenerA implements View.OnClickListener {

    final UserDetailActivity1 activity;

    AccountClickListenerA(UserDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent acc = new Intent(activity, AccountActivity.class);
        acc.putExtra("from", "10");
        activity.startActivity(acc);
    }
}
