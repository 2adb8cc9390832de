/*
 * Turns the detail request's callbacks into handler messages, so that UI work happens in the
 * handler and not in the callback. It posts 3 when the request starts, 4 when rstcode is "1", 5
 * with an error title for any other code, and 6 when the request fails. InfoHandler maps 3 to the
 * loading view and 4 to filling the fields, and it maps 5 and 6 to toasts.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ExtendedRecord;
import unnamed.ResultCallback;

class DetailLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final MoreInfoActivity activity;

    DetailLoadCallback(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        Message loadingMessage = new Message();
        loadingMessage.what = 3;
        activity.handler.sendMessage(loadingMessage);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        activity.objectParams = result;
        // The bean is cast and stored in userInfo before message 4 is sent, so the handler reads a
        // value that is already set.
        if (activity.objectParams.get("rstcode").equals("1")) {
            activity.userInfo = (ExtendedRecord) activity.objectParams.get("bean");
            Message successMessage = new Message();
            successMessage.what = 4;
            activity.handler.sendMessage(successMessage);
            return;
        }
        // An empty rsttext, or the literal text "null", falls back to a fixed message, so
        // pendingTitle holds text when message 5 is shown.
        if (TextUtils.isEmpty((String) activity.objectParams.get("rsttext")) || activity.objectParams.get("rsttext").equals("null")) {
            activity.pendingTitle = "获取数据失败，请稍后重试";
        } else {
            activity.pendingTitle = (String) activity.objectParams.get("rsttext");
        }
        Message failMessage = new Message();
        failMessage.what = 5;
        activity.handler.sendMessage(failMessage);
    }

    @Override
    public void onFailure() {
        Message networkErrorMessage = new Message();
        networkErrorMessage.what = 6;
        activity.handler.sendMessage(networkErrorMessage);
    }
}
