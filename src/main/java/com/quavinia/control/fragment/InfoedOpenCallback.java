/*
 * Reports an open-status request to InfoedActivity's handler. Start posts 904, which shows the
 * loading dialog. Failure posts 901 and a rstcode other than "1" posts 902, and in both cases the
 * handler opens the chat anyway. A confirmed result posts 903 carrying the "open" value, which
 * chooses between the chat and PowerActivity.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class InfoedOpenCallback implements ResultCallback<HashMap<String, String>>
{
    final InfoedActivity activity;
    InfoedOpenCallback(InfoedActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 904;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        if (!result.get("rstcode").equals("1")) {

            Message msg1 = new Message();
            msg1.what = 902;
            activity.handler.sendMessage(msg1);

        } else {
            String open = result.get("open");
            Message msg = new Message();
            msg.what = 903;
            msg.obj = open;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 901;
        activity.handler.sendMessage(msg);
    }
}
