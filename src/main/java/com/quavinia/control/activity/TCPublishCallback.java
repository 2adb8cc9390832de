/*
 * Reports a TCActivity publish request to TCHandler. Code 4 shows progress at start. Code 5
 * follows a rstcode of "1" and carries the UserBean found under "bean" in message.obj. Code 6
 * follows any other rstcode after placeholderText is set, and 7 follows a failed request.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserBean;

class TCPublishCallback implements
        ResultCallback<HashMap<String, Object>> {
    final TCActivity activity;

    TCPublishCallback(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 4;
        activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> hashmap) {
        // The server's rsttext becomes placeholderText unless it is empty or the literal string
        // "null", in which case the short publish-failed text is used instead.
        if (!hashmap.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty((String) hashmap.get("rsttext"))
                    || hashmap.get("rsttext").equals("null")) {
                activity.placeholderText = "发布失败";
            } else {
                activity.placeholderText = (String) hashmap.get("rsttext");
            }
            Message message1 = new Message();
            message1.what = 6;
            activity.handler.sendMessage(message1);
        } else {
            UserBean userbean = (UserBean) hashmap.get("bean");
            Message message = new Message();
            message.what = 5;
            message.obj = (UserBean) hashmap.get("bean");
            activity.handler.sendMessage(message);
        }
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 7;
        activity.handler.sendMessage(message);
    }
}
