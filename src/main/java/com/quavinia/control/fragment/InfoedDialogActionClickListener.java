/*
 * Dialog button handler that hands its fixed action string to InfoedActivity.requestFollow and
 * closes the AlertDialog it was built with. Each instance is tied to one action and one dialog.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class InfoedDialogActionClickListener implements View.OnClickListener {

    final InfoedActivity activity;
    final String action;
    final AlertDialog dialog;
    InfoedDialogActionClickListener(InfoedActivity activity, String action, AlertDialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // requestFollow runs before the dialog closes.
        activity.requestFollow(action);
        dialog.dismiss();
    }
}
