/*
 * Dialog button handler: whichever button position is pressed, it starts AccountActivity from the
 * held UserDetailActivity with the string extra "from" set to "13".
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AccountDialogListener implements DialogInterface.OnClickListener {

    final UserDetailActivity activity;

    AccountDialogListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        Intent newIntent = new Intent(activity, AccountActivity.class);
        newIntent.putExtra("from", "13");
        activity.startActivity(newIntent);
    }
}
