/*
 * Reports a TCActivity request to TCHandler through message codes: 4 shows progress at start, 200
 * on failure, 300 when rstcode is not "1", and 400 on success. TCHandler reloads login info for
 * 200 and 300, and for 400 checks the result's status.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

class TCBeanCallback implements
        ResultCallback<HashMap<String, Object>> {
    final TCActivity activity;

    TCBeanCallback(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 4;
        activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> hashmap) {
        if (!hashmap.get("rstcode").equals("1")) {
            Message message1 = new Message();
            message1.what = 300;
            activity.handler.sendMessage(message1);
        } else {
            // The ActionResult stored under "bean" travels in message.obj, where TCHandler casts
            // it back.
            ActionResult actionresult = (ActionResult) hashmap.get("bean");
            Message message = new Message();
            message.what = 400;
            message.obj = actionresult;
            activity.handler.sendMessage(message);
        }
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 200;
        activity.handler.sendMessage(message);
    }
}
