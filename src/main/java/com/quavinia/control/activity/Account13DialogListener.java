/*
 * Dialog button handler that starts AccountActivity with the "from" extra "13". The same intent is
 * built whichever button of the dialog was pressed.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class Account13DialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity1 activity;

    Account13DialogListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "13");
        activity.startActivity(intent);
    }
}
