/*
 * Passes the progress of the request started by ConfirmSendClickListener to the chat activity's
 * handler. It sends 1001 on start, 1003 on failure, and 1002 with the returned text as obj on
 * success.
 */
package com.quavinia.control.activity;

import android.os.Message;

import unnamed.ResultCallback;

class ConfirmSendCallback implements ResultCallback<String> {
    final ConfirmSendClickListener parent;

    ConfirmSendCallback(ConfirmSendClickListener confirmSendClickListener) {
        this.parent = confirmSendClickListener;
    }

    @Override
    public void onFailure() {
        this.parent.activity.handler.sendEmptyMessage(1003);
    }

    @Override
    public void onSuccess(String resultContent) {
        Message message = new Message();
        message.obj = resultContent;
        message.what = 1002;
        this.parent.activity.handler.sendMessage(message);
    }

    @Override
    public void onStart() {
        this.parent.activity.handler.sendEmptyMessage(1001);
    }
}
