/*
 * Turns the outcome of the profile save request into messages for NewInfoActivity's handler.
 * Starting sends 3 and a failed request sends 2. A reply whose rstcode is not "1" stores an error
 * text and sends 1. A "1" reply stores the coin, alertmsg and infopercent values, then sends 0.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class SaveInfoCallback2 implements ResultCallback<HashMap<String, String>> {
    final NewInfoActivity activity;

    SaveInfoCallback2(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        this.activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onStart() {
        this.activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // rstcode must be present in the map, since equals is called on the value it returns.
        if (!(result.get("rstcode").equals("1"))) {
            // Falls back to the fixed failure text when rsttext is missing, empty or the literal
            // string "null".
            if ((TextUtils.isEmpty(result.get("rsttext"))) || (result.get("rsttext").equals("null"))) {
                this.activity.statusText = "编辑基本信息失败，请稍后重试";
            } else {
                this.activity.statusText = result.get("rsttext");
            }
            this.activity.handler.sendEmptyMessage(1);
        } else {
            this.activity.pendingText = result.get("coin");
            this.activity.coinCount = result.get("alertmsg");
            // An empty infopercent leaves statusCode as it was, so the success toast repeats the
            // last known percentage.
            if (!(TextUtils.isEmpty(result.get("infopercent")))) {
                this.activity.statusCode = result.get("infopercent");
            }
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
