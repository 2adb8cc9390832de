/*
 * Sends the status-value request's outcome to the handler. Start sends 3, and success sends 400
 * with the ActionResult from "bean" as msg.obj. A refusal sends 300 with emptyStr set, and a
 * transport failure sends 200.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

class StatusValueCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    StatusValueCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // Unlike the gift-list and user info callbacks, this one does not store the response in
        // paramsMap. Only the bean or the text leaves the map.
        if (result.get("rstcode").equals("1")) {
            ActionResult actionResult = (ActionResult) result.get("bean");
            Message msg = new Message();
            msg.what = 400;
            msg.obj = actionResult;
            activity.handler.sendMessage(msg);
            return;
        }
        // An empty or literal "null" rsttext yields the fixed status-failure message; otherwise
        // the server text is kept.
        if (TextUtils.isEmpty((String) result.get("rsttext")) || result.get("rsttext").equals("null")) {
            activity.emptyStr = "获取状态值失败，请稍后重试";
        } else {
            activity.emptyStr = (String) result.get("rsttext");
        }
        Message msg = new Message();
        msg.what = 300;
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
        msg.what = 200;
        activity.handler.sendMessage(msg);
    }
}
