/*
 * Cancel button of the remove dialog: only dismisses the dialog it holds, leaving the list and the
 * activity untouched.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class BlackInfoDialogCancelListener implements View.OnClickListener {
    final BlackInfoActivity activity;
    final AlertDialog dialog;

    BlackInfoDialogCancelListener(BlackInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
