/*
 * Turns the detail-data request's lifecycle into handler codes. onStart sends 0, a transport
 * failure sends 1, a server error stores its message in tag and sends 2, and a success stores the
 * CoinInfo in userInfo and sends 3. PaidDetailHandler then updates the views on its own thread.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class PaidDetailDataCallback implements unnamed.ResultCallback<HashMap<String, Object>> {
    final PaidDetailActivity activity;

    PaidDetailDataCallback(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> t) {
        // rstcode must be present; a missing key makes this equals call throw.
        if (!t.get("rstcode").equals("1")) {

            // A server text that is empty or the literal string "null" is replaced by the fallback
            // message.
            if (!TextUtils.isEmpty((String) t.get("rsttext"))
                    && !t.get("rsttext").equals("null")) {
                activity.tag = (String) t.get("rsttext");
            } else {
                activity.tag = "获取数据失败，请稍后重试";
            }
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
        } else {
            // userInfo is assigned before the message is sent, so case 3 of the handler can read
            // it.
            activity.userInfo = (unnamed.CoinInfo) t.get("bean");


            Message msg = new Message();
            msg.what = 3;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }

}
