/*
 * Reports a request whose success result carries a LoginToken to the activity's handler: 3 on
 * start, 500 on transport failure, 600 on a server refusal with the text in reserved, and 700 with
 * the token in obj on success.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.LoginToken;
import unnamed.ResultCallback;

class SearchCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity activity;

    SearchCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message createMsg = new Message();
        createMsg.what = 3;
        activity.handler.sendMessage(createMsg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (!result.get("rstcode").equals("1")) {
            String resultText = (String) result.get("rsttext");
            // When rsttext is empty or the literal "null", reserved gets a fixed fallback message
            // instead.
            if (TextUtils.isEmpty(resultText) || resultText.equals("null")) {
                activity.reserved = "索取失败，请稍后重试";
            } else {
                activity.reserved = (String) result.get("rsttext");
            }
            Message msgError = new Message();
            msgError.what = 600;
            activity.handler.sendMessage(msgError);
        } else {
            // The "bean" entry is passed on as-is in obj; the receiver of code 700 decides what
            // its token value means.
            LoginToken mTokenBean = (LoginToken) result.get("bean");
            Message success = new Message();
            success.what = 700;
            success.obj = mTokenBean;
            activity.handler.sendMessage(success);
        }
    }

    @Override
    public void onFailure() {
        Message fail = new Message();
        fail.what = 500;
        activity.handler.sendMessage(fail);
    }
}
