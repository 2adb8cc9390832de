/*
 * Passes the data request result to MyTqActivity1 through its handler, and all view work happens
 * in MyTqHandler. Start sends 2, and a success with rstcode "1" stores the bean and sends 3. Any
 * other rstcode stores a message in title and sends 0, and a failure sends 1. Each field is set
 * before its message is sent, so the handler reads the new value.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SettingsRecord;

class MyTqRequestCallback implements ResultCallback<HashMap<String, Object>> {
    final MyTqActivity1 activity;

    MyTqRequestCallback(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // 正在获取数据
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // 获取数据成功
        activity.extras = result;
        // Only the exact string "1" counts as success, and every other code goes to the message
        // branch.
        if (activity.extras.get("rstcode").equals("1")) {
            activity.memberInfo = (SettingsRecord) activity.extras.get("bean");
            Message message = new Message();
            message.what = 3;
            activity.handler.sendMessage(message);
        } else {
            // 获取数据失败
            if (TextUtils.isEmpty((String) activity.extras.get("rsttext"))
                    || activity.extras.get("rsttext").equals("null")) {
                // An empty, missing or literal "null" rsttext falls back to a fixed retry message.
                activity.title = "获取信息失败，请稍后重试";
            } else {
                activity.title = (String) activity.extras.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        // 获取数据失败
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
