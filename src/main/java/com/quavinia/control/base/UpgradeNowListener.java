/*
 * Dialog button listener for the optional upgrade prompt of code 8; it calls the activity's
 * refreshData, just as the forced prompt's listener does.
 */
package com.quavinia.control.base;

import android.content.DialogInterface;

class UpgradeNowListener implements DialogInterface.OnClickListener {
    final MainLoveMessageHandler handler;

    UpgradeNowListener(MainLoveMessageHandler h) {
        handler = h;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.activity.refreshData();
    }
}
