/*
 * Dialog button handler that calls submitBid on PaidDetailActivity to send the bid again.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class RetryDialogListener implements android.content.DialogInterface.OnClickListener {
    final PaidDetailActivity activity;

    RetryDialogListener(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitBid();
    }
}
