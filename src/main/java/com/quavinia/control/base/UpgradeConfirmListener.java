/*
 * Dialog button listener for the forced upgrade prompt of code 8; it calls the activity's
 * refreshData through the handler's activity reference.
 */
package com.quavinia.control.base;

import android.content.DialogInterface;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final MainLoveMessageHandler handler;

    UpgradeConfirmListener(MainLoveMessageHandler h) {
        handler = h;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.activity.refreshData();
    }
}
