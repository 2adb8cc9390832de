/*
 * Turns the event page request into EventActivity handler messages. onStart sends 0 and onFailure
 * sends 1. onSuccess either stores the returned ContactProfile and sends 3, or stores an error
 * text in title and sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ContactProfile;
import unnamed.ResultCallback;

class EventLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final EventActivity activity;

    EventLoadCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        // Only rstcode "1" counts as success.
        if ((map.get("rstcode")).equals("1")) {
            activity.helper = (ContactProfile) map
                    .get("bean");
            Message message = new Message();
            message.what = 3;
            activity.handler.sendMessage(message);
        } else {
            // A missing, empty or literal "null" rsttext is replaced by a fixed retry message.
            if (TextUtils.isEmpty((String) map.get("rsttext"))
                    || map.get("rsttext").equals("null")) {
                activity.title = "获取数据失败，请稍后重试";
            } else {
                activity.title = (String) map.get("rsttext");
            }
            Message message = new Message();
            message.what = 2;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
