/*
 * Receives the deduction lookup that runs before payment. On success it stores the deductible
 * amount in jqMoney and its id in offsetId, then posts 10 so PayHandler can offer the coupon
 * dialog. An error posts 9 and a failure posts 8, and PayHandler then continues without a
 * deduction. The start posts 4.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class PayResultCallback implements
        ResultCallback<HashMap<String, String>> {

    final MyPayActivity activity;

    PayResultCallback(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

        Message msg = new Message();
        msg.what = 4;
        activity.handler.sendMessage(msg);

    }

    @Override
    public void onSuccess(HashMap<String, String> map) {

        if (!map.get("rstcode").equals("1")) {
            if (!TextUtils.isEmpty(map.get("rsttext"))
                    && !map.get("rsttext").equals("null")) {
                activity.pendingText = map.get("rsttext");
            } else {
                activity.pendingText = "操作失败，请稍后重试";
            }

            Message msg = new Message();
            msg.what = 9;
            activity.handler.sendMessage(msg);
        } else {
            // jqMoney may be null or empty here, and PayHandler treats that the same as "0".
            activity.jqMoney = map.get("money");
            activity.offsetId = map.get("id");

            Message msg = new Message();
            msg.what = 10;
            activity.handler.sendMessage(msg);

        }

    }

    @Override
    public void onFailure() {

        Message msg = new Message();
        msg.what = 8;
        activity.handler.sendMessage(msg);

    }
}
