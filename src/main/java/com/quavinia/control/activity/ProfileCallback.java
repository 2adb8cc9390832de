/*
 * Feeds a profile request into YFActivity1.handler for ResultHandler. onStart posts 2 and
 * onFailure posts 1. A server failure stores resultText and posts 0 with the raw rstcode as obj.
 * Success stores the Order bean in activity.userInfo and posts 3 carrying the same object.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.Order;
import unnamed.ResultCallback;

class ProfileCallback implements ResultCallback<HashMap<String, Object>> {
    final YFActivity1 activity;
    ProfileCallback(YFActivity1 activity) {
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
            if (TextUtils.isEmpty((String) hashMap.get("rsttext")) || hashMap.get("rsttext").equals("null")) {
                activity.resultText = "获取数据失败，请稍后重试";
            } else {
                activity.resultText = (String) hashMap.get("rsttext");
            }
            Message msg = new Message();
            // obj must be a String, because ResultHandler casts it and compares it with "-2" to
            // decide on the AccountActivity redirect.
            msg.obj = hashMap.get("rstcode");
            msg.what = 0;
            activity.handler.sendMessage(msg);
        } else {
            activity.userInfo = (Order) hashMap.get("bean");
            Message msg = new Message();
            msg.obj = activity.userInfo;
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
