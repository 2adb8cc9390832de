/*
 * Callback that gives the returned file path to the given handler as obj with code 2 on success.
 * Start and failure post nothing, so the handler only learns of successful uploads.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import unnamed.ResultCallback;

class UploadResultCallback implements ResultCallback<String> {
    final ChatActivity activity;
    final Handler handler;

    UploadResultCallback(ChatActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String filePath) {
        Message message = new Message();
        message.obj = filePath;
        message.what = 2;
        this.handler.sendMessage(message);
    }

    @Override
    public void onStart() {
    }
}
