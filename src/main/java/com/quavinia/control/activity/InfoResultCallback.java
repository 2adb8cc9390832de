/*
 * Handles a second data request for NewInfoActivity: on an rstcode of "1" it stores desc and array
 * in the activity and sends handler code 7. Start, failure and any other rstcode do nothing.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class InfoResultCallback implements ResultCallback<HashMap<String, Object>> {

    final NewInfoActivity activity;

    InfoResultCallback(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        if (map.get("rstcode").equals("1")) {
            activity.description = (String) map.get("desc");
            activity.candidates = (ArrayList) map.get("array");

            Message message = new Message();
            message.what = 7;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
    }
}
