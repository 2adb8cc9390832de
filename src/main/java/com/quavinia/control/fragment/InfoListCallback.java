/*
 * Result callback for a list request. When rstcode equals "1", it posts the "array" entry to
 * InfoActivity's handler as message 1001. Any other code, the start event and failure post
 * nothing.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class InfoListCallback implements ResultCallback<HashMap<String, Object>> {
    final InfoActivity activity;

    InfoListCallback(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        if (result.get("rstcode").equals("1")) {
            ArrayList infos = (ArrayList) result.get("array");
            Message msg = new Message();
            msg.what = 1001;
            msg.obj = infos;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
    }
}
