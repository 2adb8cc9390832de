/*
 * Maps the vip request's events onto BigPicsDetailActivity's handler codes: 1 on start, 3 when
 * rstcode is "1", 2 for any other rstcode, and 4 when the request fails.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class BigPicsVipCallback implements ResultCallback<HashMap<String, String>> {
    final BigPicsDetailActivity activity;

    BigPicsVipCallback(BigPicsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(HashMap<String, String> params) {
        if (!params.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(2);
        } else {
            // vipStatus is set before code 3 is posted, so the handler passes the new value to the
            // adapter.
            activity.vipStatus = params.get("vip");
            activity.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(4);
    }
}
