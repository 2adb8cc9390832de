/*
 * Reports the banner list request to MineActivity's handler as message codes: 15 on start, 16 on
 * failure, 17 when rstcode is not "1", and 18 after a non-empty list has been stored and the
 * scroll timer started.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class MineListLoadCallback implements ResultCallback<HashMap<String, Object>> {

    private final MineActivity activity;

    MineListLoadCallback(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 15;
        activity.handler.sendMessage(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(final HashMap<String, Object> result) {
        // Any rstcode other than "1" is handled as a failure and leaves dateList untouched.
        if(!result.get("rstcode").equals("1")){
            Message message = new Message();
            message.what = 17;
            activity.handler.sendMessage(message);
        }else{
            // dateList is replaced even when the new list is empty; an empty list then starts no
            // timer and posts no message.
            activity.dateList = (ArrayList) result.get("list");
            if(activity.dateList.size() > 0){
                activity.startScrollTimer();
                Message message = new Message();
                message.what = 18;
                activity.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 16;
        activity.handler.sendMessage(message);
    }
}
