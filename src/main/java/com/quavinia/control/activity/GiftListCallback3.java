/*
 * Handles the gift list result and passes it to the activity through its fields and handler codes.
 * On success it appends the page's items and stores the current page and the page count.
 * GiftListRefreshListener uses those two values to decide whether load-more may fire another
 * request.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class GiftListCallback3 implements
        ResultCallback<HashMap<String, Object>> {

    final MyGiftActivity activity;

    GiftListCallback3(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(HashMap<String, Object> map) {

        // Any rstcode other than "1" is a server error. Its rsttext is used unless it is empty or
        // the text "null".
        if (!map.get("rstcode").equals("1")) {

            if (!TextUtils.isEmpty((String) map.get("rsttext"))
                    && !map.get("rsttext").equals("null")) {
                activity.extra = (String) map.get("rsttext");
            } else {
                activity.extra = "获取数据失败，请稍后重试";
            }

            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);

        } else {
            ArrayList list = (ArrayList) map
                    .get("list");
            if (list != null) {
                activity.gifts.addAll(list);
                // p and m are read through toString, so numeric and string values both parse; for
                // example "2" gives page 2. They are updated only when a list came back.
                activity.page = new Integer(map.get("p").toString());
                activity.loadMode = new Integer(map.get("m")
                        .toString());
            }

            // score is read on every success, even when the response has no list.
            activity.lastGiftId = map.get("score").toString();
            Message msg = new Message();
            msg.what = 4;
            activity.handler.sendMessage(msg);
        }

    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
