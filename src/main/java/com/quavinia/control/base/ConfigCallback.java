/*
 * Result callback that stores the whole response map on the activity. When "rstcode" is "1", it
 * also stores the map's "bean" as userInfo and posts code 5, which MainLoveMessageHandler answers
 * by showing the main panel.
 */
package com.quavinia.control.base;

import android.os.Message;

import java.util.HashMap;

import unnamed.HdDetailBean;
import unnamed.ResultCallback;

class ConfigCallback implements ResultCallback<HashMap<String, Object>> {
    final MainLoveActivity activity;

    ConfigCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        // The map is kept on the activity even when rstcode is not "1".
        activity.extraMap = map;

        if (activity.extraMap.get("rstcode").equals("1")) {

            // userInfo is set before code 5 is posted, so OpenUserDetailListener can read its id
            // once the panel is visible.
            activity.userInfo = (HdDetailBean) activity.extraMap.get("bean");

            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);

        }
    }

    @Override
    public void onFailure() {
    }
}
