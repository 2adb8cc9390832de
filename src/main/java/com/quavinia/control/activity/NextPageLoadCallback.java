/*
 * Loads the next profile's gallery and reports through the shared handler. Start sends 3, and
 * success sends 10 after galleryItems is replaced. A refusal sends 1 with emptyStr set, and a
 * transport failure sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class NextPageLoadCallback implements ResultCallback<HashMap<String, Object>> {
    final UserDetailActivity1 activity;

    NextPageLoadCallback(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        if (map.get("rstcode").equals("1")) {
            if (activity.galleryItems != null) {
                // clear empties the old list object itself, so any other holder of that list also
                // sees it empty before the field points to the new "array".
                activity.galleryItems.clear();
            }
            // If the response has no "array" entry, galleryItems becomes null after the old list
            // was cleared.
            activity.galleryItems = (ArrayList) map.get("array");
            Message msg = new Message();
            msg.what = 10;
            activity.handler.sendMessage(msg);
            return;
        }
        if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
            activity.emptyStr = "获取下一位数据失败，请稍后重试";
        } else {
            activity.emptyStr = (String) map.get("rsttext");
        }
        // A refusal reuses code 1 and a transport failure code 2, so the handler cannot tell this
        // request from the detail load.
        Message msg = new Message();
        msg.what = 1;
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
