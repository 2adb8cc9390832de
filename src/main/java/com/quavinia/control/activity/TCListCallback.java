/*
 * Handles replies to TCActivity's list loading. It stores the returned page in activity.items and
 * updates counter and pageIndex. It then signals TCHandler with 1 for a page, 8 for rstcode "2", 2
 * for other server errors after setting placeholderText, and 3 when the request fails. The mode
 * string decides whether the list starts over.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class TCListCallback implements ResultCallback<HashMap<String, Object>> {
    final TCActivity activity;
    final String mode;

    TCListCallback(TCActivity tcActivity, String s) {
        activity = tcActivity;
        mode = s;
    }

    public void onStart() {
        // Progress is shown only while counter is 0, that is on a first load, so later pages load
        // without the progress view.
        if (activity.counter == 0) {
            Message message = new Message();
            message.what = 4;
            activity.handler.sendMessage(message);
        }
    }

    public void onSuccess(HashMap<String, Object> hashmap) {
        if (hashmap.get("rstcode").equals("1")) {
            // The previous page is cleared and dropped before the new array is stored, so
            // TCHandler appends only the newest page to pendingItems.
            if (activity.items != null) {
                activity.items.clear();
                activity.items = null;
            }
            // Mode "2" starts over: counter and pageIndex are reset and pendingItems is emptied,
            // so after the increment below counter is 1.
            if (mode.equals("2")) {
                activity.counter = 0;
                activity.pageIndex = 1;
                if (activity.pendingItems != null) {
                    activity.pendingItems.clear();
                }
            }
            activity.counter = 1 + activity.counter;
            activity.items = (ArrayList) hashmap.get("array");
            Message message1 = new Message();
            message1.what = 1;
            activity.handler.sendMessage(message1);
        } else if (hashmap.get("rstcode").equals("2")) {
            Message message = new Message();
            message.what = 8;
            activity.handler.sendMessage(message);
        } else {
            if (TextUtils.isEmpty((String) hashmap.get("rsttext"))
                    || hashmap.get("rsttext").equals("null")) {
                activity.placeholderText = "获取数据失败，请稍后重试";
            } else {
                activity.placeholderText = (String) hashmap.get("rsttext");
            }
            Message message1 = new Message();
            message1.what = 2;
            activity.handler.sendMessage(message1);
        }
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 3;
        activity.handler.sendMessage(message);
    }
}
