/*
 * Relays the status request to MineActivity's handler: 11 on start, 12 on failure, 13 after
 * storing an error text in tempValue, and 14 after storing the returned "status" in defaultValue.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class MineStatusCallback implements ResultCallback<HashMap<String, String>>{

    private final MineActivity activity;

    MineStatusCallback(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 11;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        if(!result.get("rstcode").equals("1")){
            // An empty rsttext or the literal text "null" is replaced with a fixed fallback
            // message, so message 13 always has text to show.
            if(TextUtils.isEmpty(result.get("rsttext")) || result.get("rsttext").equals("null")){
                activity.tempValue = "获取信息失败，请稍后重试";
            }else{
                activity.tempValue = result.get("rsttext");
            }
            Message message = new Message();
            message.what = 13;
            activity.handler.sendMessage(message);
        }else{
            // defaultValue is written before message 14 is sent, so the handler reads the new
            // status.
            activity.defaultValue = result.get("status");
            Message message = new Message();
            message.what = 14;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 12;
        activity.handler.sendMessage(message);
    }
}
