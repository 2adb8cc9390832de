/*
 * Callback for one remove request. It is created with the id of the user being removed so that the
 * success message can carry that id.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Maps the remove request onto handler codes: 3 started, 5 removed (with the removed user's id),
 * 300 rejected, 200 request failed.
 */
class BlackInfoDeleteCallback implements ResultCallback<HashMap<String, String>> {
    final BlackInfoActivity activity;
    final String toUuid;

    BlackInfoDeleteCallback(BlackInfoActivity activity, String toUuid) {
        this.activity = activity;
        this.toUuid = toUuid;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(HashMap<String, String> params) {
        if (!params.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(300);
        } else {
            // obtainMessage puts toUuid in msg.obj, and the handler compares it with each entry's
            // getProvince() to find the row to drop.
            activity.handler.obtainMessage(5, toUuid).sendToTarget();
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(200);
    }
}
