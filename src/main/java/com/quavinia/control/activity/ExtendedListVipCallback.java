/*
 * Handles the following list request. onStart sends 3 and onFailure sends 21. A success appends
 * the array to following, sets isLoading from isvip and sends 41. Any other rstcode stores an
 * error text in lastMessage and sends 11.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ExtendedListVipCallback implements ResultCallback<HashMap<String, Object>> {
    final ExtendedListView view;

    ExtendedListVipCallback(ExtendedListView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        if ((map.get("rstcode")).equals("1")) {
            ArrayList datas = (ArrayList) map.get("array");
            if (datas != null) {
                // Entries accumulate, because nothing here clears following first.
                view.following.addAll(datas);
            }
            Object isVip = map.get("isvip");
            // Only the exact string "2" sets isLoading to true. Because "2".equals accepts null, a
            // missing isvip, another string or a non-string value all give false.
            if ("2".equals(isVip)) {
                view.isLoading = true;
            } else {
                view.isLoading = false;
            }
            Message message = new Message();
            message.what = 41;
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
            message.what = 11;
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
        message.what = 21;
        view.handler.sendMessage(message);
    }
}
