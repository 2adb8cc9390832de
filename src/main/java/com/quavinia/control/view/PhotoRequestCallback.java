/*
 * Turns the life of a private-photo request into handler messages for the owning task. Start sends
 * 400 and failure sends 100. Success sends 200 when "rstcode" is "1" and 300 for any other code.
 * Both 200 and 300 carry "resultmsg" as the message object.
 */
package com.quavinia.control.view;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class PhotoRequestCallback implements ResultCallback<HashMap<String, String>> {
    final PhotoWallTask owner;

    PhotoRequestCallback(PhotoWallTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Posting through the handler means the loading dialog and toasts are handled on the
        // handler's looper thread, not on the thread the callback runs on.
        Message message = new Message();
        message.what = 400;
        owner.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // Only the exact string "1" counts as success; any other value is reported as a
        // server-side failure with its message.
        if (!(result.get("rstcode").equals("1"))) {
            Message message = new Message();
            message.obj = result.get("resultmsg");
            message.what = 300;
            owner.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = result.get("resultmsg");
            message.what = 200;
            owner.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 100;
        owner.handler.sendMessage(message);
    }
}
