/*
 * Turns the gift-list response into handler messages for the user detail screen. Start sends 17
 * and a transport failure sends 16. A refused response sends 15 with emptyStr set, and success
 * sends 14 once contacts holds "giftarray".
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class GiftListLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    GiftListLoadCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // The whole response is stored in paramsMap before rstcode is checked, so a refused
        // response also replaces it. rstcode must be present, or equals throws.
        activity.paramsMap = result;
        if (!activity.paramsMap.get("rstcode").equals("1")) {
            // A missing, empty or literal "null" rsttext falls back to the fixed retry message;
            // any other text is passed on as given.
            if (TextUtils.isEmpty((String) activity.paramsMap.get("rsttext")) || activity.paramsMap.get("rsttext").equals("null")) {
                activity.emptyStr = "获取数据失败，请稍后重试";
            } else {
                activity.emptyStr = (String) activity.paramsMap.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 15;
            activity.handler.sendMessage(msg);
            return;
        }
        activity.contacts = (ArrayList) activity.paramsMap.get("giftarray");
        Message msg = new Message();
        msg.what = 14;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 17;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 16;
        activity.handler.sendMessage(msg);
    }
}
