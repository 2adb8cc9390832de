package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Maps the remove request onto handler codes: 3 started, 5 removed, 300 rejected, 200 request
 * failed.
 */
class BlackInfoDeleteCallback implements ResultCallback<HashMap<String, String>> {
    final BlackInfoActivity activity;

    BlackInfoDeleteCallback(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(HashMap<String, String> params) {
        // Only the exact string "1" counts as removed; a missing rstcode throws.
        if (!params.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(300);
        } else {
            activity.handler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(200);
    }
}
