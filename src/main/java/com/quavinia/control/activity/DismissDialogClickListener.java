/*
 * Dialog button listener that only dismisses the dialog that was clicked, whichever button was
 * pressed.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final ChatBigPicActivity activity;

    DismissDialogClickListener(ChatBigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
