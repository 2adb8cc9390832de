/*
 * Dialog button listener that passes the text captured at construction to
 * NewInfoActivity.sendRequest, whichever button was pressed.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class RequestConfirmListener implements DialogInterface.OnClickListener {

    final NewInfoActivity activity;
    final String text;

    RequestConfirmListener(NewInfoActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendRequest(text);
    }
}
