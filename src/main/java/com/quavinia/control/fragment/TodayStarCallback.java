/*
 * Passes the today-star request's stages to SquareActivity's handler as codes: 7 on start, 4 when
 * banner data is ready, 5 when the server refuses, and 6 on failure. On success it refills the
 * activity's existing bannerList in place from the result's "array" list. The list reference is
 * not replaced, so SquareHandler binds from the same list object.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class TodayStarCallback implements ResultCallback<HashMap<String, Object>> {
    final SquareActivity activity;

    TodayStarCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message 	msg 	= new Message();
        msg.what 			= 7;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        Object rstcode = result.get("rstcode");
        // Only the string "1" counts as success. Refusal text, with a fixed fallback when it is
        // empty or "null", is stored in extraString1.
        if (!rstcode.equals("1")) {
            // 今日明星数据获取失败
            String rsttext = (String) result.get("rsttext");
            if (TextUtils.isEmpty(rsttext) || result.get("rsttext").equals("null"))
                rsttext = "获取今日明星数据失败，请稍后重试";
            activity.extraString1 = rsttext;
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            // 今日明星数据获取成功
            if (activity.bannerList != null)
                activity.bannerList.clear();
            ArrayList arrayData = (ArrayList) result.get("array");
            if (arrayData != null)
                activity.bannerList.addAll(arrayData);
            Message msg2 = new Message();
            msg2.what = 4;
            activity.handler.sendMessage(msg2);
        }
    }

    @Override
    public void onFailure() {
        // 今日明星获取失败
        Message msg = new Message();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }
}
