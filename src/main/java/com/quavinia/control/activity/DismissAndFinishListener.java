/*
 * Closes the given dialog and then finishes NewInfoActivity on a view click, so the dialog is
 * dismissed before its activity goes.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

    final NewInfoActivity activity;
    final Dialog dialog;

    DismissAndFinishListener(NewInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
