/*
 * Dialog button handler that opens AdlyActivity with the activity's userSex as the "sex" extra and
 * an empty "from"; userSex is read at click time, not at construction.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SexDialogListener implements DialogInterface.OnClickListener {

    final UserDetailActivity activity;

    SexDialogListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        Intent newIntent = new Intent(activity, AdlyActivity.class);
        newIntent.putExtra("sex", activity.userSex);
        newIntent.putExtra("from", "");
        activity.startActivity(newIntent);
    }
}
