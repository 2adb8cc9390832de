/*
 * Handles HomeActivity2's list request: it posts 3 on start and 2 on failure. On a reply it keeps
 * the whole map in adConfig, then posts either code 1 with a message put in rollText, or code 0
 * with a fresh adList and a raised loadedCount.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class NoticeListCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity2 activity;

    NoticeListCallback(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msgStart = new Message();
        msgStart.what = 3;
        activity.handler.sendMessage(msgStart);
    }

    @Override
    public void onSuccess(HashMap<String, Object> object) {
        activity.adConfig = object;
        // rstcode must be present; any value other than "1" is a rejection.
        if (!activity.adConfig.get("rstcode").equals("1")) {
            // The server's rsttext is used unless it is empty or the literal text "null";
            // otherwise a fixed failure message is stored.
            if (!TextUtils.isEmpty((String) activity.adConfig.get("rsttext"))
                    && !activity.adConfig.get("rsttext").equals("null")) {
                activity.rollText = (String) activity.adConfig.get("rsttext");
            } else {
                activity.rollText = "获取数据失败，请稍后重试";
            }
            Message msgHandler = new Message();
            msgHandler.what = 1;
            activity.handler.sendMessage(msgHandler);
        } else {
            // The old list is cleared and dropped before being replaced. A reply without array
            // leaves adList null.
            if (activity.adList != null) {
                activity.adList.clear();
                activity.adList = null;
            }
            // loadedCount counts accepted replies. It is raised before code 0 is posted, so the
            // handler sees the new value.
            activity.loadedCount++;
            activity.adList = (ArrayList) activity.adConfig.get("array");
            Message msgHandler = new Message();
            msgHandler.what = 0;
            activity.handler.sendMessage(msgHandler);
        }
    }

    @Override
    public void onFailure() {
        Message msgError = new Message();
        msgError.what = 2;
        activity.handler.sendMessage(msgError);
    }
}
