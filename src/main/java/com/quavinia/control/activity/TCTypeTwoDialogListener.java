/*
 * Dialog button handler that asks the activity to load the list with mode "2"; which button was
 * pressed is not checked.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class TCTypeTwoDialogListener implements DialogInterface.OnClickListener {
    final TCActivity activity;

    TCTypeTwoDialogListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(DialogInterface dialoginterface, int i1) {
        activity.loadList("2");
    }
}
