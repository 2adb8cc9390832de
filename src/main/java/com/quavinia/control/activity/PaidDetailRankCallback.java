/*
 * Turns a bid request's lifecycle into PaidDetailHandler codes. onStart sends 0, a transport
 * failure sends 6, a server rejection stores its text in tag and sends 5, and success stores the
 * returned myrank in label and sends 4.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class PaidDetailRankCallback implements unnamed.ResultCallback<HashMap<String, String>> {
    final PaidDetailActivity activity;

    PaidDetailRankCallback(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 0;
        activity.handler.sendMessage(msg);

    }

    @Override
    public void onSuccess(HashMap<String, String> t) {

        if (!t.get("rstcode").equals("1")) {
            // An empty reply text, or the literal "null", falls back to the generic bid-failure
            // message.
            if (!TextUtils.isEmpty(t.get("rsttext"))
                    && !t.get("rsttext").equals("null")) {
                activity.tag = t.get("rsttext");
            } else {
                activity.tag = "竞价失败，请稍后重试";
            }
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            // label must be set before the message is sent so that case 4 shows the new rank.
            activity.label = t.get("myrank");
            Message msg = new Message();
            msg.what = 4;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }

}
