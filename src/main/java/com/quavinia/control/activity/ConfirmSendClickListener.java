/*
 * Dialog button handler that sends the stored content through the shared WebApiClient, with
 * progress reported by ConfirmSendCallback. It closes the dialog at once, without waiting for the
 * reply.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

import unnamed.WebApiClient;

class ConfirmSendClickListener implements DialogInterface.OnClickListener {
    final String content;
    final ChatActivity activity;

    ConfirmSendClickListener(ChatActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebApiClient.getInstance().fetchSingleString(this.content, new ConfirmSendCallback(this));
        dialog.dismiss();
    }
}
