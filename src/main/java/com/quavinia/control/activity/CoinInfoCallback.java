/*
 * Reports a remote lookup to the AbActivity handler through what codes. It sends 3 on start, 2 on
 * failure, 1 when the server rejects the request, and 0 once the result fields are stored for
 * display.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class CoinInfoCallback implements ResultCallback<HashMap<String, Object>> {
    final AbActivity activity;

    CoinInfoCallback(AbActivity abActivity) {
        this.activity = abActivity;
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        this.activity.params = result;
        // Any rstcode other than "1" is a rejection, and a missing rstcode throws here. The label
        // takes rsttext unless it is empty or the literal string "null", in which case a fixed
        // fallback message is used.
        if (!this.activity.params.get("rstcode").equals("1")) {
            if ((TextUtils.isEmpty((String) this.activity.params.get("rsttext"))) || (this.activity.params.get("rsttext").equals("null"))) {
                this.activity.label = "获取爱币信息失败，请稍后重试";
            } else {
                this.activity.label = ((String) this.activity.params.get("rsttext"));
            }
            Message failMessage = new Message();
            failMessage.what = 1;
            this.activity.handler.sendMessage(failMessage);
            return;
        }
        // The whole result map stays in params. items takes its "array" entry and extra takes its
        // "explain" entry before code 0 is posted.
        this.activity.items = ((ArrayList) this.activity.params.get("array"));
        this.activity.extra = ((String) this.activity.params.get("explain"));
        Message successMessage = new Message();
        successMessage.what = 0;
        this.activity.handler.sendMessage(successMessage);
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 3;
        this.activity.handler.sendMessage(message);
    }
}
