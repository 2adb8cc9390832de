/*
 * Callback that posts the returned string as obj with code 1 on success. Start and failure post
 * nothing, so a failed request sends no message.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import unnamed.ResultCallback;

class SendResultCallback implements ResultCallback<String> {
    final ChatActivity activity;
    final Handler handler;

    SendResultCallback(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String result) {
        Message message = new Message();
        message.obj = result;
        message.what = 1;
        this.handler.sendMessage(message);
    }

    @Override
    public void onStart() {
    }
}
