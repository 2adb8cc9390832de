/*
 * Click handler for a dialog button. It opens AccountActivity with the extra "from" set to "25",
 * then dismisses the dialog it was built with.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class TCAccountDialogListener implements View.OnClickListener {
    final TCActivity activity;
    final AlertDialog dialog;

    TCAccountDialogListener(TCActivity tcActivity, AlertDialog alertdialog) {
        activity = tcActivity;
        dialog = alertdialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "25");
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
