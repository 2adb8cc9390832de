/*
 * Each click starts AccountActivity with the held activity as context, tagged by the string extra
 * "from" = "10"; nothing else is read or changed.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class AccountClickListenerD implements View.OnClickListener {
    final UserDetailActivity1 activity;

    AccountClickListenerD(UserDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent acc = new Intent(activity, AccountActivity.class);
        acc.putExtra("from", "10");
        activity.startActivity(acc);
    }
}
