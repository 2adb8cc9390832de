/*
 * Loads the viewed user's details and reports through the shared handler. onStart sends 3 and a
 * transport failure sends 2. A refused response sets emptyStr, and an accepted one fills picItems
 * and detailRecord from "array" and "bean".
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ExtendedRecord;
import unnamed.ResultCallback;

class UserInfoLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    UserInfoLoadCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // paramsMap is shared with the other load callbacks, so the latest response overwrites it.
        activity.paramsMap = result;
        // rstcode must be present, or equals throws. The refused branch leaves picItems and
        // detailRecord holding their earlier values.
        if (!activity.paramsMap.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty((String) activity.paramsMap.get("rsttext")) || activity.paramsMap.get("rsttext").equals("null")) {
                activity.emptyStr = "获取数据失败，请稍后重试";
            } else {
                activity.emptyStr = (String) activity.paramsMap.get("rsttext");
            }
            // Code 1 means failure with emptyStr set; code 0 means picItems and detailRecord are
            // ready.
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
            return;
        }
        // Both fields are assigned before the message is sent, so the handler sees them.
        // ChatOrOpenClickListener checks detailRecord for VIP status, and SaveUserRecordThread
        // copies from it.
        activity.picItems = (ArrayList) activity.paramsMap.get("array");
        activity.detailRecord = (ExtendedRecord) activity.paramsMap.get("bean");
        Message msg = new Message();
        msg.what = 0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
