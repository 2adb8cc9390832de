/*
 * Maps an operation request onto the chat activity's handler codes. It sends 15 at start, 12 on
 * failure, 13 when the server rejects the request and 14 on success.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class OperationCallback3 implements ResultCallback<HashMap<String, String>> {
    final ChatActivity activity;

    OperationCallback3(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 12;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // A rejection means rstcode is not "1", and a missing rstcode throws. The error text goes
        // into faceUrlTemp: rsttext when it is non-empty and not the literal "null", otherwise a
        // fixed fallback.
        if (!result.get("rstcode").equals("1")) {
            if ((TextUtils.isEmpty(result.get("rsttext"))) || (result.get("rsttext").equals("null"))) {
                this.activity.faceUrlTemp = "操作失败，请稍后重试";
            } else {
                this.activity.faceUrlTemp = result.get("rsttext");
            }
            Message failMessage = new Message();
            failMessage.what = 13;
            this.activity.handler.sendMessage(failMessage);
            return;
        }
        Message successMessage = new Message();
        successMessage.what = 14;
        this.activity.handler.sendMessage(successMessage);
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 15;
        this.activity.handler.sendMessage(message);
    }
}
