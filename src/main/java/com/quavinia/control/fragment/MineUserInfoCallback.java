/*
 * Relays the user info request to MineActivity: the whole result map is kept in map, a failure
 * text goes to tempValue, and on success the "bean" record and the "list3" users are stored before
 * the handler is told.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SettingsRecord;

/**
 * Handles the user info request: code 11 on start, 6 on failure, 5 with an error text, 4 once
 * userinfo and listUsers are set.
 */
class MineUserInfoCallback implements ResultCallback<HashMap<String, Object>>{

    private final MineActivity activity;

    MineUserInfoCallback(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 11;
        activity.handler.sendMessage(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(final HashMap<String, Object> result) {
        // The map is stored before rstcode is checked, so failure responses replace it too.
        activity.map = result;
        if(!activity.map.get("rstcode").equals("1")){
            // Empty or literal "null" rsttext falls back to a fixed message, so tempValue is never
            // left empty on failure.
            if(TextUtils.isEmpty((String) activity.map.get("rsttext")) || activity.map.get("rsttext").equals("null")){
                activity.tempValue = "获取信息失败，请稍后重试";
            }else{
                activity.tempValue = (String) activity.map.get("rsttext");
            }
            Message message = new Message();
            message.what = 5;
            activity.handler.sendMessage(message);
        }else{
            // listUsers is the list UserItemClickListener3 indexes by click position, and userinfo
            // is what OpenAdlyClickListener reads its id from.
            activity.userinfo = (SettingsRecord) activity.map.get("bean");
            activity.listUsers = (ArrayList) activity.map.get("list3");
            Message message = new Message();
            message.what = 4;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 6;
        activity.handler.sendMessage(message);
    }
}
