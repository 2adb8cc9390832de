/*
 * Click handler that only dismisses the dialog passed in; the activity reference it keeps is not
 * used by the click.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class TCDismissDialogListener implements View.OnClickListener {
    final TCActivity activity;
    final AlertDialog dialog;

    TCDismissDialogListener(TCActivity tcActivity, AlertDialog alertdialog) {
        activity = tcActivity;
        dialog = alertdialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
