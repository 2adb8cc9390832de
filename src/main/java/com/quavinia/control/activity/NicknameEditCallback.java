/*
 * Relays a nickname-edit request's progress to the activity's viewHandler. onStart sends what 0, a
 * reply with rstcode "1" sends what 8, any other rstcode sends what 10, and a failed request sends
 * what 9.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class NicknameEditCallback implements ResultCallback<HashMap<String, String>> {
    final NewSelectOneActivity activity;

    NicknameEditCallback(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 0;
        activity.viewHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, String> response) {
        // The whole reply is stored in extraParams before the check, so the activity can read it
        // whichever message follows.
        activity.extraParams = response;
        if (!activity.extraParams.get("rstcode").equals("1")) {
            // rsttext goes to spareText2 unless it is empty or the literal "null"; otherwise a
            // fixed message is used. Either way spareText2 is filled before what 10 is sent.
            if (!TextUtils.isEmpty(activity.extraParams.get("rsttext")) && !activity.extraParams.get("rsttext").equals("null")) {
                activity.spareText2 = activity.extraParams.get("rsttext");
            } else {
                activity.spareText2 = "编辑昵称信息失败，请稍基本信息设置中重试";
            }
            Message message = new Message();
            message.what = 10;
            activity.viewHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 8;
            activity.viewHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 9;
        activity.viewHandler.sendMessage(message);
    }
}
