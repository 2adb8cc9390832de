/*
 * Relays each stage of a network request to AccountActivity's handler as a numbered Message: 3
 * when the request starts, 0 after the returned foot, bnimg and array values are copied onto the
 * activity, 1 after a rejection text is stored in pageTitle, and 2 when the request fails
 * outright. The fields are written before each message is sent, so the handler can read them when
 * it runs.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class AccountRequestCallback implements
        ResultCallback<HashMap<String, Object>> {

    final AccountActivity activity;

    AccountRequestCallback(AccountActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // Any rstcode other than "1" counts as a rejection; an empty rsttext or the literal string
        // null is replaced by a fixed fallback text.
        if (!result.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty((String) result.get("rsttext"))
                    || (result.get("rsttext").equals("null"))) {
                activity.pageTitle = "获取数据失败，请稍后重试";
            } else {
                activity.pageTitle = (String) result.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else {
            activity.extra = (String) result.get("foot");
            activity.sourceTag = (String) result.get("bnimg");
            activity.products = (ArrayList) result
                    .get("array");
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
