/*
 * Turns a status request's outcome into handler messages for InfoActivity. Start posts 3 and
 * failure posts 201. A rstcode other than "1" stores an error text in savedName and then posts
 * 301, while rstcode "1" posts 401 carrying the "bean" ActionResult. savedName is assigned before
 * 301 is posted.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

class InfoRequestCallback implements ResultCallback<HashMap<String, Object>>
{
    final InfoActivity activity;

    InfoRequestCallback(InfoActivity activity)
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
            // to get status, please retry later".
            if (TextUtils.isEmpty((String) result.get("rsttext"))
                    || result.get("rsttext").equals("null"))
                activity.savedName = "获取状态值失败，请稍后重试";
            else {
                activity.savedName = ((String) result.get("rsttext"));
            }
            Message msg = new Message();
            msg.what = 301;
            activity.handler.sendMessage(msg);
            return;
        }

        ActionResult bean = (ActionResult) result
                .get("bean");

        Message msg = new Message();
        msg.what = 401;
        msg.obj = bean;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 201;
        activity.handler.sendMessage(msg);
    }
}
