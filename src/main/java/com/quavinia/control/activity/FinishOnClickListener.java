/*
 * Finishes NewInfoActivity when any dialog button is pressed; the dialog and the button index are
 * ignored.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final NewInfoActivity activity;

    FinishOnClickListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
