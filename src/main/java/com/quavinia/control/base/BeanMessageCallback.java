/*
 * Result callback that, when the response's "rstcode" is "1", sends the map's "bean" as a
 * GreetResult to the activity's handler under code 202.
 */
package com.quavinia.control.base;

import android.os.Message;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class BeanMessageCallback implements ResultCallback<HashMap<String, Object>> {
    final MainLoveActivity activity;

    BeanMessageCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {

        // Any other rstcode, and any start or failure event, is dropped without notifying the
        // activity.
        if (map.get("rstcode").equals("1")) {
            GreetResult result = (GreetResult) map.get("bean");

            Message msg = new Message();
            msg.what = 202;
            msg.obj = result;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {

    }
}
