/*
 * Passes the nearby-users request result to NearActivity through its handler. Start sends 3000,
 * and rstcode "1" stores the page and its "m" value, then sends 1. Any other code stores rsttext
 * and sends 6, and a failure sends 9.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class NearRequestCallback implements ResultCallback<HashMap<String, Object>> {
    final NearActivity activity;

    NearRequestCallback(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(3000);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // 获取数据成功
        if (result.get("rstcode").equals("1")) {
            if (activity.nearUsers != null) {
                activity.nearUsers.clear();
            }
            activity.nearUsers = (ArrayList) result.get("array");
            // "m" is kept in searchText, which NearRefreshListener compares with pageIndex to
            // decide whether another page exists.
            activity.searchText = (String) result.get("m");
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else {
            // 获取数据失败
            activity.loadingInfo = (String) result.get("rsttext");
            activity.handler.sendEmptyMessage(6);
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(9);
    }
}
