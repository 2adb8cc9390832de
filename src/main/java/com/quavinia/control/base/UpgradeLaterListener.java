/*
 * Dialog button listener for postponing the optional upgrade. It does nothing, so the button's own
 * dismissal of the dialog is the whole effect.
 */
package com.quavinia.control.base;

import android.content.DialogInterface;

class UpgradeLaterListener implements DialogInterface.OnClickListener {
    final MainLoveMessageHandler handler;
    UpgradeLaterListener(MainLoveMessageHandler h) {
        handler = h;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
