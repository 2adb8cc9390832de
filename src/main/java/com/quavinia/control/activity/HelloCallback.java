/*
 * Turns the greeting request's lifecycle into Message codes posted to the activity's handler: 3 on
 * start, 6 on failure, 5 for a server refusal, and on success either 4 with the GreetResult or a
 * redirect code chosen by the result's action type. Error text and action text travel through the
 * activity fields reserved and lastValue rather than in the message.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class HelloCallback implements ResultCallback<HashMap<String, Object>> {

    final UserDetailActivity activity;

    HelloCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message loading = new Message();
        loading.what = 3;
        activity.handler.sendMessage(loading);
    }

    @Override
    public void onSuccess(HashMap<String, Object> responseData) {
        // An rstcode other than "1" is a server refusal; rsttext becomes the message unless it is
        // empty or the literal string "null", in which case a fixed fallback is stored in
        // reserved.
        if (!responseData.get("rstcode").equals("1")) {
            String resultText = (String) responseData.get("rsttext");
            if (TextUtils.isEmpty(resultText) || resultText.equals("null")) {
                activity.reserved = "打招呼失败，请稍后重试";
            } else {
                activity.reserved = (String) responseData.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            GreetResult greetResult = (GreetResult) responseData.get("bean");
            String actionType = greetResult.getActionType();
            String actionText = greetResult.getActionText();
            // Action type maps to codes as "2"→70, "3"→80, "4"→90, "5"→100, each storing
            // actionText in lastValue before posting so the receiver sees it; e.g. type "3" posts
            // 80.
            if (!TextUtils.isEmpty(actionType) && "2".equals(actionType)) {
                Message msg = new Message();
                msg.what = 70;
                activity.lastValue = actionText;
                activity.handler.sendMessage(msg);
            } else if (!TextUtils.isEmpty(actionType) && "3".equals(actionType)) {
                Message msg = new Message();
                msg.what = 80;
                activity.lastValue = actionText;
                activity.handler.sendMessage(msg);
            } else if (!TextUtils.isEmpty(actionType) && "4".equals(actionType)) {
                Message Msg = new Message();
                Msg.what = 90;
                activity.lastValue = actionText;
                activity.handler.sendMessage(Msg);
            } else if (!TextUtils.isEmpty(actionType) && "5".equals(actionType)) {
                Message msg = new Message();
                msg.what = 100;
                activity.lastValue = actionText;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.obj = greetResult;
                msg.what = 4;
                activity.handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onFailure() {
        Message errorMsg = new Message();
        errorMsg.what = 6;
        activity.handler.sendMessage(errorMsg);
    }
}
