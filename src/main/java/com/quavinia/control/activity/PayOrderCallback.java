/*
 * Receives the order-creation result. It stores the whole response in payParams, then either keeps
 * the server message in pendingText and posts 6, or stores the order id in outTradeNo and posts 5
 * so PayHandler starts the chosen channel. A request failure posts 7, and the start posts 4 to
 * show loading.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class PayOrderCallback implements
        ResultCallback<HashMap<String, String>> {

    final MyPayActivity activity;

    PayOrderCallback(MyPayActivity activity) {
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

        // payParams is replaced on every successful response, whether or not rstcode reports an
        // error.
        activity.payParams = map;

        if (!activity.payParams.get("rstcode").equals("1")) {
            // rsttext is used unless it is empty or the literal text "null"; in either of those
            // cases the fixed retry message is shown instead.
            if (!TextUtils.isEmpty((String) activity.payParams.get("rsttext"))
                    && !((String) activity.payParams.get("rsttext")).equals("null")) {
                activity.pendingText = (String) activity.payParams
                        .get("rsttext");
            } else {
                activity.pendingText = "操作失败，请稍后重试";
            }

            Message msg = new Message();
            msg.what = 6;
            activity.handler.sendMessage(msg);
        } else {
            activity.outTradeNo = (String) activity.payParams.get("id");


            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);

        }

    }

    @Override
    public void onFailure() {

        Message msg = new Message();
        msg.what = 7;
        activity.handler.sendMessage(msg);

    }
}
