/*
 * Dialog button handler that finishes the PaidDetailActivity it was built with, closing that
 * screen.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final PaidDetailActivity activity;

    ExitDialogListener(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
