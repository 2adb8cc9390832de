package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SquareUserInfo;

/**
 * Posts code 3 on start, 0 on success, 1 on a server error, 2 on transport failure.
 */
class SquareUserListCallback implements ResultCallback<HashMap<String, Object>> {
    final SquareActivity activity;

    SquareUserListCallback(SquareActivity activity) {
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
        Object rstcode = result.get("rstcode");
        if (!rstcode.equals("1")) {
            // 发现内容获取失败
            String rsttext = (String) result.get("rsttext");
            if (TextUtils.isEmpty(rsttext) || result.get("rsttext").equals("null"))
                rsttext = "获取发现内容失败，请稍后重试";
            activity.extraString1 = rsttext;
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else {
            // 发现内容获取成功
            activity.userList = (ArrayList<SquareUserInfo>) result.get("array");
            Message msg = new Message();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
