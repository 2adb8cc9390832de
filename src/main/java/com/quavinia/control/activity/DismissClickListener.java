/*
 * Dialog button handler that only closes the dialog. onClick never uses the stored activity.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    DismissClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
