/*
 * Start posts 3 so InfoedMessageHandler shows the loading dialog, and onFailure posts 201, which
 * shows a fixed failure toast. rstcode "1" forwards the "bean" ActionResult as 401, which the
 * handler combines with currentUser to choose a chat screen or a completion prompt. Any other code
 * posts 301.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

/**
 * Turns a chat-status request's outcome into messages for InfoedActivity. savedName must be set
 * before message 301 is sent.
 */
class InfoedRequestCallback implements ResultCallback<HashMap<String, Object>>
{
    final InfoedActivity activity;
    InfoedRequestCallback(InfoedActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (!result.get("rstcode").equals("1")) {
            // An empty rsttext, or the text "null", falls back to a fixed message meaning "failed
            // to get status, please retry later"; otherwise the server's rsttext is shown as it
            // is.
            if (TextUtils.isEmpty((String) result.get("rsttext"))
                    || result.get("rsttext").equals("null"))
                activity.savedName = "获取状态值失败，请稍后重试";
            else {
                activity.savedName = ((String) result.get("rsttext"));
            }
            Message msg = new Message();
            // Message 301 shows savedName, so savedName must already be assigned.
            msg.what = 301;
            activity.handler.sendMessage(msg);


        } else {

            ActionResult bean = (ActionResult) result
                    .get("bean");

            Message msg = new Message();
            msg.what = 401;
            msg.obj = bean;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 201;
        activity.handler.sendMessage(msg);
    }
}
