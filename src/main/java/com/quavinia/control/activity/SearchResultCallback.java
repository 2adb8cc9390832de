/*
 * Reports a request's outcome to the user detail screen's handler. Start sends 3, and success
 * sends 700 with the LoginToken from "bean" as msg.obj. A refusal sends 600 with emptyStr set, and
 * a transport failure sends 500.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.LoginToken;
import unnamed.ResultCallback;

class SearchResultCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    SearchResultCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // rstcode must be present; a missing key makes equals throw before any message goes out.
        if (result.get("rstcode").equals("1")) {
            LoginToken token = (LoginToken) result.get("bean");
            Message msg = new Message();
            msg.what = 700;
            msg.obj = token;
            activity.handler.sendMessage(msg);
            return;
        }
        // A missing, empty or literal "null" rsttext gives the fixed request-failed message; any
        // other text is passed on unchanged.
        if (TextUtils.isEmpty((String) result.get("rsttext")) || result.get("rsttext").equals("null")) {
            activity.emptyStr = "索取失败，请稍后重试";
        } else {
            activity.emptyStr = (String) result.get("rsttext");
        }
        Message msg = new Message();
        msg.what = 600;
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
        msg.what = 500;
        activity.handler.sendMessage(msg);
    }
}
