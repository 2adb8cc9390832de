/*
 * Handles one page of follower data. onStart sends 3 and onFailure sends 2. A success appends the
 * returned array to followers and sends 4. Any other rstcode stores an error text in lastMessage
 * and sends 1.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ExtendedListPageCallback implements ResultCallback<HashMap<String, Object>> {
    final ExtendedListView view;

    ExtendedListPageCallback(ExtendedListView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        if ((map.get("rstcode")).equals("1")) {
            ArrayList datas = (ArrayList) map.get("array");
            if (datas != null) {
                // Nothing here clears followers, so each success adds to the earlier results.
                view.followers.addAll(datas);
            }
            Message message = new Message();
            message.what = 4;
            view.handler.sendMessage(message);
        } else {
            // A missing, empty or literal "null" rsttext falls back to a fixed retry message.
            if (TextUtils.isEmpty((String) map.get("rsttext"))
                    || map.get("rsttext").equals("null")) {
                view.lastMessage = "获取数据失败，请稍后重试";
            } else {
                view.lastMessage = (String) map.get("rsttext");
            }
            Message message = new Message();
            message.what = 1;
            view.handler.sendMessage(message);
        }
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 3;
        view.handler.sendMessage(message);
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        view.handler.sendMessage(message);
    }
}
