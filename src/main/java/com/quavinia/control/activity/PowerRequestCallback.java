/*
 * Reports each stage of the package request to the screen's handler. On success, recordItems is
 * set before message 0 is posted, so the handler can pass it to the adapter. The whole reply map
 * travels as obj so the handler can read its head and foot texts.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Letter package list: 3 on start, 0 with the reply as obj and recordItems filled, 1 with the
 * server text as obj, 2 on failure.
 */
class PowerRequestCallback implements ResultCallback<HashMap<String, Object>> {
    final PowerActivity activity;

    PowerRequestCallback(PowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        Message msg = new Message();
        if (result.get("rstcode").equals("1")) {
            activity.recordItems = (ArrayList) result.get("array");
            msg.what = 0;
            msg.obj = result;
        } else {
            msg.what = 1;
            // An empty rsttext or the literal "null" is replaced by a generic retry message, so
            // the toast for message 1 always has text to show.
            if (TextUtils.isEmpty((String) result.get("rsttext")) || result.get("rsttext").equals("null")) {
                msg.obj = "获取数据失败，请稍后重试";
            } else {
                msg.obj = result.get("rsttext");
            }
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
