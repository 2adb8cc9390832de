/*
 * Turns the outcome of a greet request into messages for the activity's viewHandler, which does
 * the screen work. what 6 carries the GreetResult in obj, what 4 follows an error reply, and what
 * 5 a failed request.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback4 implements ResultCallback<HashMap<String, Object>> {
    final NewSelectOneActivity activity;

    GreetCallback4(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(HashMap<String, Object> response) {
        if (!response.get("rstcode").equals("1")) {
            // Any rstcode but "1" is an error reply. rsttext is used unless it is empty or the
            // literal "null", otherwise a fixed message is used, so spareText2 is always set
            // before what 4 is sent.
            if (!TextUtils.isEmpty((String) response.get("rsttext")) && !response.get("rsttext").equals("null")) {
                activity.spareText2 = (String) response.get("rsttext");
            } else {
                activity.spareText2 = "打招呼失败，请稍后重试";
            }
            Message message = new Message();
            message.what = 4;
            activity.viewHandler.sendMessage(message);
        } else {
            // The bean entry is cast to GreetResult and handed to the handler as the message obj.
            GreetResult result = (GreetResult) response.get("bean");
            Message message = new Message();
            message.what = 6;
            message.obj = result;
            activity.viewHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 5;
        activity.viewHandler.sendMessage(message);
    }
}
