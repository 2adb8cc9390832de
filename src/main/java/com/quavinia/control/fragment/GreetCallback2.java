/*
 * Passes the three stages of a greeting request to SquareActivity's handler as message codes: 15
 * on start, 12 on success, 13 when the server refuses, and 14 on failure. Before it sends 12 or 13
 * it stores the field that SquareHandler reads for that case. The greeted slot type goes to
 * extraString4, and the error text goes to extraString1.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback2 implements ResultCallback<HashMap<String, Object>> {
    final SquareActivity activity;
    final String type;

    GreetCallback2(SquareActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 15;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        final Object rstcode = result.get("rstcode");
        // Only the string "1" counts as success. Any other rstcode is handled as a refusal.
        if (!rstcode.equals("1")) {
            //打招呼失败
            String rsttext = (String) result.get("rsttext");
            // An empty text, or the literal string "null", falls back to the fixed retry message.
            if (TextUtils.isEmpty(rsttext) || result.get("rsttext").equals("null"))
                rsttext = "打招呼失败，请稍后重试";
            activity.extraString1 = rsttext;
            Message msg = new Message();
            msg.what = 13;
            activity.handler.sendMessage(msg);
        } else {
            // 打招呼成功
            activity.extraString4 = type;
            Message msg = new Message();
            GreetResult item = (GreetResult) result.get("bean");
            msg.what = 12;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        // 打招呼失败
        Message msg = new Message();
        msg.what = 14;
        activity.handler.sendMessage(msg);
    }
}
