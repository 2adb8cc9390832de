/*
 * Reports the real-name submit request to AuthNameActivity's handler as codes: 3 when it starts, 0
 * when rstcode is "1", 1 for any other rstcode, and 2 when the request fails.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class AuthNameSubmitCallback implements ResultCallback<HashMap<String, String>> {
    final AuthNameActivity activity;

    AuthNameSubmitCallback(AuthNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, String> params) {
        // The response is kept on the activity as stringParams, and statusText is set before code
        // 1 is posted, so the handler reads the new text.
        activity.stringParams = params;
        if (!activity.stringParams.get("rstcode").equals("1")) {
            // An empty, missing or literal "null" rsttext falls back to a fixed failure text. For
            // example, rstcode "0" with rsttext "null" posts code 1 with the fallback.
            if (TextUtils.isEmpty(activity.stringParams.get("rsttext"))
                    || activity.stringParams.get("rsttext").equals("null")) {
                activity.statusText = "实名认证失败，请稍后重试";
            } else {
                activity.statusText = activity.stringParams.get("rsttext");
            }

            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else {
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
