/*
 * Reports the save request to the handler as message codes: 3 when it starts, 0 when rstcode is
 * "1", 1 with an error title for any other code, and 2 when the request itself fails. The full
 * result map is kept in stringParams, so on code 0 the handler can read coin and alertmsg from it.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class InfoLoadCallback implements ResultCallback<HashMap<String, String>> {
    final MoreInfoActivity activity;

    InfoLoadCallback(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        Message loadingMessage = new Message();
        loadingMessage.what = 3;
        activity.handler.sendMessage(loadingMessage);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        activity.stringParams = result;
        if (activity.stringParams.get("rstcode").equals("1")) {
            Message successMessage = new Message();
            successMessage.what = 0;
            activity.handler.sendMessage(successMessage);
            return;
        }
        // An empty rsttext, or the text "null", is replaced with a fixed message, so pendingTitle
        // has text when message 1 is shown.
        if (TextUtils.isEmpty(activity.stringParams.get("rsttext")) || activity.stringParams.get("rsttext").equals("null")) {
            activity.pendingTitle = "编辑基本信息失败，请稍后重试";
        } else {
            activity.pendingTitle = activity.stringParams.get("rsttext");
        }
        Message failMessage = new Message();
        failMessage.what = 1;
        activity.handler.sendMessage(failMessage);
    }

    @Override
    public void onFailure() {
        Message failMessage = new Message();
        failMessage.what = 2;
        activity.handler.sendMessage(failMessage);
    }
}
