/*
 * Turns the outcome of a feedback request into messages for SuggestActivity's handler. It sends
 * what 3 on start, 0 when rstcode is "1", 1 for any other rstcode after storing an error text in
 * tempValue, and 2 when the request fails. SuggestHandler reads these codes and tempValue to drive
 * the dialog and toasts.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class SuggestCallback implements ResultCallback<HashMap<String, String>> {
    final SuggestActivity activity;

    SuggestCallback(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 3;
        activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, String> hashmap) {
        activity.params = hashmap;
        // Any rstcode other than "1" is an error. The server's rsttext is shown unless it is empty
        // or the literal string "null", in which case a fixed retry message is used.
        if (!activity.params.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty(activity.params.get("rsttext"))
                    || activity.params.get("rsttext").equals("null")) {
                activity.tempValue = "意见反馈失败，请稍后重试";
            } else {
                activity.tempValue = activity.params.get("rsttext");
            }
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        } else {
            Message message1 = new Message();
            message1.what = 0;
            activity.handler.sendMessage(message1);
        }
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
