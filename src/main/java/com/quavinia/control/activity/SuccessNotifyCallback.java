/*
 * Sends code 9 to NewInfoActivity's handler only when rstcode is "1"; start, failure and any other
 * rstcode send nothing, so the screen gets no failure signal.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class SuccessNotifyCallback implements ResultCallback<HashMap<String, String>> {

    final NewInfoActivity activity;

    SuccessNotifyCallback(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        if (map.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(9);
        }
    }

    @Override
    public void onFailure() {
    }
}
