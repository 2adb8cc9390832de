/*
 * Dialog button handler that opens AccountActivity with "from" set to "9", but only when the marry
 * state captured at construction equals "1".
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class Account9DialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity1 activity;
    final String marryState;

    Account9DialogListener(UserDetailActivity1 userDetailActivity, String str) {
        activity = userDetailActivity;
        this.marryState = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other value, including an empty string, leaves the click with no effect here.
        // marryState must be non-null, or equals throws.
        if (this.marryState.equals("1")) {
            Intent intent = new Intent(activity, AccountActivity.class);
            intent.putExtra("from", "9");
            activity.startActivity(intent);
        }
    }
}
