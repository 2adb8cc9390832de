/*
 * Maps a delete request's outcome to InfoedActivity handler messages. Start posts 3, which shows
 * the loading dialog. Failure posts 200 and a rstcode other than "1" posts 300, and the handler
 * answers both by closing the dialog and showing a delete-failed toast. A confirmed delete posts 5
 * with the tuid held since construction.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.HashMap;

import unnamed.ResultCallback;

class InfoedDeleteCallback implements ResultCallback<HashMap<String, String>>{
    final InfoedActivity activity;
    final String tuid;
    InfoedDeleteCallback(InfoedActivity activity, String tuid) {
        this.activity = activity;
        this.tuid = tuid;
    }
    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        if (!result.get("rstcode").equals("1")) {

            Message msg = new Message();
            msg.what = 300;
            activity.handler.sendMessage(msg);

        } else {
            Message msg = new Message();
            // Message 5 tells the handler to remove the row locally only after the server
            // confirms; it carries the deleted user's id.
            msg.what = 5;
            msg.obj = tuid;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 200;
        activity.handler.sendMessage(msg);
    }
}
