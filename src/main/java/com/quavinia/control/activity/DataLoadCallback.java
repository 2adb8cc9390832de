/*
 * Reports each phase of a profile data request to NewInfoActivity as a handler code: 3 on start, 4
 * on success, 5 when rstcode is not "1" and 6 on failure. Before codes 4 and 5 it writes the
 * result into the activity's fields, so the handler reads statusText, userProfile and accountName
 * from there and not from the message.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ExtendedRecord;
import unnamed.ResultCallback;

class DataLoadCallback implements ResultCallback<HashMap<String, Object>> {

    final NewInfoActivity activity;

    DataLoadCallback(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 3;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        // The map must contain rstcode, since it is dereferenced directly; only the string "1"
        // counts as success.
        if (!map.get("rstcode").equals("1")) {
            // A missing, empty or literal "null" rsttext falls back to a fixed message.
            if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
                activity.statusText = "获取数据失败，请稍后重试";
            } else {
                activity.statusText = (String) map.get("rsttext");
            }
            Message message = new Message();
            // Message 5 is sent only after statusText is set, so the handler can read it.
            message.what = 5;
            activity.handler.sendMessage(message);
        } else {
            activity.userProfile = (ExtendedRecord) map.get("bean");
            // accountName keeps its earlier value when the bean is absent or its nickname is
            // empty.
            if (activity.userProfile != null && !TextUtils.isEmpty(activity.userProfile.getNickname())) {
                activity.accountName = activity.userProfile.getNickname();
            }
            Message message = new Message();
            message.what = 4;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 6;
        activity.handler.sendMessage(message);
    }
}
