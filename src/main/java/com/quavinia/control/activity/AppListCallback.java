/*
 * Translates an app-list request into messages on ApplistActivity.uiHandler, which AppListHandler
 * turns into UI changes. onStart posts 0 and onFailure posts 1. onSuccess stores pendingText or
 * appList on the activity and only then posts 2 or 3, so the field is set before the handler reads
 * it.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class AppListCallback implements ResultCallback<HashMap<String, Object>> {
    final ApplistActivity activity;
    AppListCallback(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 0;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> hashMap) {
        if (!hashMap.get("rstcode").equals("1")) {
            // An empty, missing or literal "null" rsttext falls back to a fixed retry message.
            if (TextUtils.isEmpty((String) hashMap.get("rsttext")) || hashMap.get("rsttext").equals("null")) {
                activity.pendingText = "获取数据失败，请稍后重试";
            } else {
                activity.pendingText = (String) hashMap.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 2;
            activity.uiHandler.sendMessage(msg);
        } else {
            activity.appList = (ArrayList) hashMap.get("array");
            Message msg = new Message();
            msg.what = 3;
            activity.uiHandler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
