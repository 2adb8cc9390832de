/*
 * Reports the fetch of the next user list to the activity's handler: 3 on start, 2 on transport
 * failure, 1 when the server refuses, and 10 after the returned list has been stored in
 * pendingList. Refusal text goes to reserved, with a fixed fallback when rsttext is empty or
 * "null".
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class NextUserCallback implements ResultCallback<HashMap<String,Object>> {
    final UserDetailActivity activity;

    NextUserCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(){
        Message load = new Message();
        load.what = 3;
        activity.handler.sendMessage(load);
    }

    @Override
    public void onSuccess(HashMap<String,Object> result) {
        if (!result.get("rstcode").equals("1")) {
            String resultText =  (String) result.get("rsttext");
            if (TextUtils.isEmpty(resultText) || resultText.equals("null")) {
                activity.reserved = "获取下一位数据失败，请稍后重试";
            } else {
                activity.reserved = (String) result.get("rsttext");
            }
            Message mess = new Message();
            mess.what = 1;
            activity.handler.sendMessage(mess);
        } else {
            // The old list is emptied before the field is replaced, so any other holder of that
            // same list object also sees it empty.
            if(activity.pendingList != null){
                activity.pendingList.clear();
            }
            activity.pendingList = (ArrayList) result.get("array");
            // Code 10 is posted only after pendingList is assigned, so its receiver reads the new
            // list.
            Message nextMessage = new Message();
            nextMessage.what = 10;
            activity.handler.sendMessage(nextMessage);
        }
    }

    @Override
    public void onFailure(){
        Message error = new Message();
        error.what = 2;
        activity.handler.sendMessage(error);
    }
}
