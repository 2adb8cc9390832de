/*
 * Maps a payment request's lifecycle to OuFeiPayActivity handler codes. onStart sends 4, success
 * sends 5, a server rejection sends 6 with its text in moenyId, and a transport failure sends 7;
 * PayHandler2 reacts on its thread.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class PayCallback implements unnamed.ResultCallback<HashMap<String, String>> {
    final OuFeiPayActivity activity;

    PayCallback(OuFeiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 4;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, String> t) {
        // The whole reply map is kept on the activity as typeMap before rstcode is checked.
        activity.typeMap = t;
        if (!activity.typeMap.get("rstcode").equals("1")) {

            // An empty reply text, or the literal "null", is replaced by the generic failure
            // message.
            if (!TextUtils.isEmpty(activity.typeMap.get("rsttext"))
                    && !activity.typeMap.get("rsttext").equals("null")) {
                activity.moenyId = activity.typeMap.get("rsttext");
            } else {
                activity.moenyId = "操作失败，请稍后重试";
            }
            Message msg = new Message();
            msg.what = 6;
            activity.handler.sendMessage(msg);
        } else {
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
