/*
 * Turns a request's start, failure and reply into uiHandler codes 10, 11, 12 or 13. Code 13
 * carries the reply's alertmsg text, which MainMessageHandler shows in the gift dialog.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class AlertCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity3 activity;

    AlertCallback(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 10;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> params1) {
        if (!params1.get("rstcode").equals("1")) {
            Message msg = new Message();
            msg.what = 12;
            activity.uiHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 13;
            // On success the reply must hold alertmsg, because toString is called on it without a
            // null check.
            msg.obj = params1.get("alertmsg").toString();
            // pendingRefresh is set before the message is posted. That way MainMessageHandler case
            // 13 and ConfirmClickListener both see the flag when they decide whether to open
            // HongniangActivity.
            if ("1".equals(params1.get("msgserve"))) {
                activity.pendingRefresh = true;
            }
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 11;
        activity.uiHandler.sendMessage(msg);
    }
}
