/*
 * Relays the progress of an image-save request to ChatBigPicActivity's uiHandler as code 1001 at
 * start, 1002 on success with the result string in msg.obj, and 1003 on failure, which
 * BigPicHandler turns into progress changes and toasts.
 */
package com.quavinia.control.activity;

import android.os.Message;

import unnamed.ResultCallback;

class SaveImageCallback implements ResultCallback<String> {

    final SaveImageDialogClickListener parent;

    SaveImageCallback(SaveImageDialogClickListener p) {
        this.parent = p;
    }

    @Override
    public void onStart() {
        parent.activity.uiHandler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(String code) {
        Message msg = new Message();
        msg.obj = code;
        msg.what = 1002;

        parent.activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        parent.activity.uiHandler.sendEmptyMessage(1003);
    }
}
