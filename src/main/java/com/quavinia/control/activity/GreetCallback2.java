/*
 * Turns a greeting request into messages on YFActivity1.handler for ResultHandler. onStart posts 2
 * and onFailure posts 6. A server failure stores resultText and posts 5. On success, the bean's
 * action type either selects a redirect code, with the action text stored in tempText first, or
 * leads to code 4 carrying the GreetResult itself.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback2 implements ResultCallback<HashMap<String, Object>> {
    final YFActivity1 activity;
    GreetCallback2(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> hashMap) {
        if (!hashMap.get("rstcode").equals("1")) {
            // An empty, missing or literal "null" rsttext falls back to a fixed greeting-failure
            // message.
            if (TextUtils.isEmpty((String) hashMap.get("rsttext")) || hashMap.get("rsttext").equals("null")) {
                activity.resultText = "打招呼失败，请稍后重试";
            } else {
                activity.resultText = (String) hashMap.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            GreetResult result = (GreetResult) hashMap.get("bean");
            String action = result.getActionType();
            String actionUrl = result.getActionText();
            // Action types "2", "3", "4" and "5" map to codes 70, 80, 90 and 100. ResultHandler
            // shows tempText for each and then opens PostPicActivity, SincerityConfirmActivity,
            // PowerActivity or AccountActivity.
            if (!TextUtils.isEmpty(action) && "2".equals(action)) {
                Message msg = new Message();
                msg.what = 70;
                // tempText is set before posting because ResultHandler reads it when it handles
                // the code.
                activity.tempText = actionUrl;
                activity.handler.sendMessage(msg);
            } else if (!TextUtils.isEmpty(action) && "3".equals(action)) {
                Message msg = new Message();
                msg.what = 80;
                activity.tempText = actionUrl;
                activity.handler.sendMessage(msg);
            } else if (!TextUtils.isEmpty(action) && "4".equals(action)) {
                Message msg = new Message();
                msg.what = 90;
                activity.tempText = actionUrl;
                activity.handler.sendMessage(msg);
            } else if (!TextUtils.isEmpty(action) && "5".equals(action)) {
                Message msg = new Message();
                msg.what = 100;
                activity.tempText = actionUrl;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 4;
                msg.obj = result;
                activity.handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }
}
