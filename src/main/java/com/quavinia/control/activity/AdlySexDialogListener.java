/*
 * Dialog button handler that opens AdlyActivity with the viewed profile's userSex as the "sex"
 * extra and an empty "from" extra. userSex is read at click time, not when the listener is built.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AdlySexDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity1 activity;

    AdlySexDialogListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, AdlyActivity.class);
        intent.putExtra("sex", activity.userSex);
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
