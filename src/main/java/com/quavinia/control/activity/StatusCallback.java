/*
 * Reports a status request to the activity's handler: 3 on start, 200 on transport failure, 300 on
 * a server refusal, and 400 with the ActionResult in obj on success.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

class StatusCallback implements ResultCallback<HashMap<String, Object>> {

    final UserDetailActivity activity;

    StatusCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message loadingMsg = new Message();
        loadingMsg.what = 3;
        activity.handler.sendMessage(loadingMsg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (!result.get("rstcode").equals("1")) {
            String resultText = (String) result.get("rsttext");
            // Refusal text falls back to a fixed message when rsttext is empty or the literal
            // "null"; reserved is set before code 300 is posted so the handler can read it.
            if (TextUtils.isEmpty(resultText) || resultText.equals("null")) {
                activity.reserved = "获取状态值失败，请稍后重试";
            } else {
                activity.reserved = (String) result.get("rsttext");
            }
            Message error = new Message();
            error.what = 300;
            activity.handler.sendMessage(error);
        } else {
            ActionResult validateBean = (ActionResult) result.get("bean");
            Message validateMsg = new Message();
            validateMsg.obj = validateBean;
            validateMsg.what = 400;
            activity.handler.sendMessage(validateMsg);
        }
    }

    @Override
    public void onFailure() {
        Message failMsg = new Message();
        failMsg.what = 200;
        activity.handler.sendMessage(failMsg);
    }
}
