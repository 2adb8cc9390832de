/*
 * Turns each stage of a request into a message code on HomeActivity3's uiHandler: 14 on start, 15
 * on failure, and 16 or 17 on a reply depending on rstcode. MainMessageHandler answers 15 and 16
 * by hiding progress, and 17 by also showing a success toast.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class ActionCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity3 activity;

    ActionCallback(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 14;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> params1) {
        // Any rstcode other than the string "1" counts as a rejection. The reply must contain
        // rstcode, because equals is called on it directly.
        if (!params1.get("rstcode").equals("1")) {
            Message msg = new Message();
            msg.what = 16;
            activity.uiHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 17;
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 15;
        activity.uiHandler.sendMessage(msg);
    }
}
