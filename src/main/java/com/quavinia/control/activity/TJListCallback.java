/*
 * Turns the recommend-list request into TJHandler messages. It sends 3 at start, 0 after storing
 * the returned array as recommendList when rstcode is "1", 1 after setting unusedText for any
 * other rstcode, and 2 when the request fails.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class TJListCallback implements
        ResultCallback<HashMap<String, Object>> {
    final TJActivity activity;

    TJListCallback(TJActivity tjActivity) {
        activity = tjActivity;
    }

    public void onStart() {
        Message message = new Message();
        message.what = 3;
        activity.handler.sendMessage(message);
    }

    public void onSuccess(HashMap<String, Object> hashmap) {
        // The error text is the server's rsttext unless that is empty or the literal string
        // "null", in which case a fixed retry message is used.
        if (!hashmap.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty((String) hashmap.get("rsttext"))
                    || hashmap.get("rsttext").equals("null")) {
                activity.unusedText = "获取数据失败，请稍后重试";
            } else {
                activity.unusedText = (String) hashmap.get("rsttext");
            }
            Message message1 = new Message();
            message1.what = 1;
            activity.handler.sendMessage(message1);
        } else {
            activity.recommendList = (ArrayList) hashmap.get("array");
            Message message = new Message();
            message.what = 0;
            activity.handler.sendMessage(message);
        }
    }

    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
