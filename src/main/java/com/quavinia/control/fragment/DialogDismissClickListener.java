/*
 * View click handler that only dismisses the AlertDialog it was given. The InfoedActivity
 * reference it keeps is not used by the click.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final InfoedActivity activity;
    final AlertDialog dialog;
    DialogDismissClickListener(InfoedActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
