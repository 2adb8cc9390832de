/*
 * Reports a string-map operation response to the handler. Start sends 3 and success sends 13. A
 * refusal sends 12 with emptyStr set, and a transport failure sends 11. opType decides whether
 * success also saves a record; RequestTypeOneClickListener and ChatOrOpenClickListener set it
 * before calling followUser.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class OperationResultCallback implements ResultCallback<HashMap<String, String>> {
    final UserDetailActivity1 activity;

    OperationResultCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        if (result.get("rstcode").equals("1")) {
            // Only opType "1" calls saveRecord, and it runs before message 13 is sent. "3" and a
            // null opType skip it, since "1".equals accepts null.
            if ("1".equals(activity.opType)) {
                activity.saveRecord();
            }
            Message msg = new Message();
            msg.what = 13;
            activity.handler.sendMessage(msg);
            return;
        }
        // Values are already Strings here, so rsttext needs no cast. An empty or literal "null"
        // text uses the default failure message.
        if (TextUtils.isEmpty(result.get("rsttext")) || result.get("rsttext").equals("null")) {
            activity.emptyStr = "操作失败，请稍后重试";
        } else {
            activity.emptyStr = result.get("rsttext");
        }
        Message msg = new Message();
        msg.what = 12;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 11;
        activity.handler.sendMessage(msg);
    }
}
