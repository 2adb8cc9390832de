/*
 * Confirm button of the remove dialog: asks BlackInfoActivity to change the held user's black
 * status, then dismisses the dialog.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class BlackInfoDeleteConfirmListener implements View.OnClickListener {
    final BlackInfoActivity activity;
    final String userId;
    final AlertDialog dialog;

    BlackInfoDeleteConfirmListener(BlackInfoActivity activity, String userId, AlertDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the id captured when the dialog was built, not the current list position.
        activity.changeBlackStatus(userId);
        dialog.dismiss();
    }
}
