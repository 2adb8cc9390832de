/*
 * Maps the greeting request's outcome onto handler codes for the user detail screen. onStart sends
 * 3 and onFailure sends 6. In onSuccess, an rstcode other than "1" sets emptyStr and sends 5,
 * while "1" branches on the GreetResult code. Each text-carrying path stores emptyStr before
 * sending, so the handler can read it.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetingSendCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    GreetingSendCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (result.get("rstcode").equals("1")) {
            // With rstcode "1", the map must hold a GreetResult under "bean"; a missing bean makes
            // getCode throw.
            GreetResult greetResult = (GreetResult) result.get("bean");
            String code = greetResult.getCode();
            String content = greetResult.getResultText();
            // codes 2..5 carry a text for the handler, anything else passes the result itself
            if (!TextUtils.isEmpty(code) && "2".equals(code)) {
                Message msg = new Message();
                msg.what = 70;
                activity.emptyStr = content;
                activity.handler.sendMessage(msg);
                return;
            } else if (TextUtils.isEmpty(code) || !"3".equals(code)) {
                if (TextUtils.isEmpty(code) || !"4".equals(code)) {
                    if (TextUtils.isEmpty(code) || !"5".equals(code)) {
                        // Reached for an empty code or any value outside "2" to "5", such as "6".
                        // The handler receives the GreetResult as msg.obj with code 4, and
                        // emptyStr is left unchanged.
                        Message msg = new Message();
                        msg.obj = greetResult;
                        msg.what = 4;
                        activity.handler.sendMessage(msg);
                        return;
                    }
                    Message msg = new Message();
                    msg.what = 100;
                    activity.emptyStr = content;
                    activity.handler.sendMessage(msg);
                    return;
                }
                Message msg = new Message();
                msg.what = 90;
                activity.emptyStr = content;
                activity.handler.sendMessage(msg);
                return;
            } else {
                Message msg = new Message();
                msg.what = 80;
                activity.emptyStr = content;
                activity.handler.sendMessage(msg);
                return;
            }
        }
        // A failed greeting sets emptyStr and sends code 5.
        if (TextUtils.isEmpty((String) result.get("rsttext")) || result.get("rsttext").equals("null")) {
            activity.emptyStr = "打招呼失败，请稍后重试";
        } else {
            activity.emptyStr = (String) result.get("rsttext");
        }
        Message msg = new Message();
        msg.what = 5;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        // Start uses code 3, shared with the other callbacks, not a greeting-specific
        // code.
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }
}
