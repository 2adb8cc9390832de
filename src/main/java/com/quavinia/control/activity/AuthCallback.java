/*
 * Relays an authentication-info request to AuthActivity.uiHandler, which AuthHandler consumes.
 * onStart posts 3 to show loading and onFailure posts 2. onSuccess keeps the whole result map in
 * activity.params, then posts 1 with statusText set or 0 with userInfo set.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.MessageInfo;
import unnamed.ResultCallback;

class AuthCallback implements ResultCallback<HashMap<String, Object>> {
    final AuthActivity activity;
    AuthCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> hashMap) {
        activity.params = hashMap;
        if (!activity.params.get("rstcode").equals("1")) {
            // An empty, missing or literal "null" rsttext falls back to a fixed retry message.
            if (TextUtils.isEmpty((String) activity.params.get("rsttext")) || activity.params.get("rsttext").equals("null")) {
                activity.statusText = "获取认证信息失败，请稍后重试";
            } else {
                activity.statusText = (String) activity.params.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 1;
            activity.uiHandler.sendMessage(msg);
        } else {
            // The bean entry is cast to MessageInfo; AuthHandler reads its status fields when it
            // handles 0.
            activity.userInfo = (MessageInfo) activity.params.get("bean");
            Message msg = new Message();
            msg.what = 0;
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.uiHandler.sendMessage(msg);
    }
}
