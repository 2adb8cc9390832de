/*
 * Passes the love-show request's stages to SquareActivity's handler as codes: 20 on start, 17 when
 * data is ready, 18 when the server refuses, and 19 on failure. The raw result map is kept in the
 * activity's objectMap. On success, its "array" list becomes itemList, which SquareHandler reads
 * when it handles code 17.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.LoveItem;
import unnamed.ResultCallback;

class StrongRecommendCallback implements ResultCallback<HashMap<String, Object>> {
    final SquareActivity activity;

    StrongRecommendCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message 	msg 	= new Message();
        msg.what 			= 20;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        activity.objectMap 		= result;
        Object rstcode 			= activity.objectMap.get("rstcode");
        // Success here is an rstcode of "0". Any other value is a refusal, and its text goes to
        // extraString2, with a fixed fallback when the text is empty or "null".
        if (!rstcode.equals("0")) {
            String rsttext		= (String) activity.objectMap.get("rsttext");
            if (TextUtils.isEmpty(rsttext) || activity.objectMap.get("rsttext").equals("null"))
                rsttext = "获取强烈推荐数据失败，请稍后重试";
            activity.extraString2 = rsttext;
            Message 	msg 		= new Message();
            msg.what 				= 18;
            activity.handler.sendMessage(msg);
        } else {
            // itemList must be set before code 17 is sent, because the handler reads it as soon as
            // the message runs.
            activity.itemList = (ArrayList<LoveItem>) activity.objectMap.get("array");
            Message msg 		= new Message();
            msg.what 			= 17;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message 	msg 	= new Message();
        msg.what 			= 19;
        activity.handler.sendMessage(msg);
    }
}
