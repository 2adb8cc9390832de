/*
 * Stores each outcome on WritepowerActivity before posting the matching code, so the handler can
 * read resultText, extraText or powerMonthList when it handles the message.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Feeds WritepowerActivity.handler: 2 when the request completes, 0 on a server failure with
 * resultText holding the text, 3 with extraText and powerMonthList filled, 1 on a network error.
 */
class WritepowerCallback implements ResultCallback<HashMap<String, Object>> {
    final WritepowerActivity activity;
    WritepowerCallback(WritepowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> hashMap) {
        if (!hashMap.get("rstcode").equals("1")) {
            // An empty, missing or literal "null" rsttext is replaced by a fixed retry message.
            if (TextUtils.isEmpty((String) hashMap.get("rsttext")) || hashMap.get("rsttext").equals("null")) {
                activity.resultText = "获取数据失败，请稍后重试";
            } else {
                activity.resultText = (String) hashMap.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        } else {
            // extraText comes from the "vipfoot" entry and powerMonthList from "array". Both are
            // stored as returned, so either is null when its key is absent from the map.
            activity.extraText = (String) hashMap.get("vipfoot");
            activity.powerMonthList = (ArrayList) hashMap.get("array");
            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
