/*
 * Relays a request to HomeActivity2's handler as codes 4 (start), 5 (failure), 6 (rejected) and 7
 * (accepted). On acceptance it first stores the reply's array in recommendList, which
 * BannerRotateTask later pages through.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class BannerDataCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity2 activity;

    BannerDataCallback(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msgStart = new Message();
        msgStart.what = 4;
        activity.handler.sendMessage(msgStart);
    }

    @Override
    public void onSuccess(HashMap<String, Object> object) {
        // Any rstcode other than "1" is a rejection, and nothing is stored in that case.
        if (!(object.get("rstcode")).equals("1")) {
            Message msgHandler = new Message();
            msgHandler.what = 6;
            activity.handler.sendMessage(msgHandler);
        } else {
            // The list is assigned before code 7 is posted, so the handler sees the new list. If
            // array is absent, recommendList becomes null.
            activity.recommendList = (ArrayList) object
                    .get("array");
            Message msgHandler = new Message();
            msgHandler.what = 7;
            activity.handler.sendMessage(msgHandler);
        }
    }

    @Override
    public void onFailure() {
        Message msgError = new Message();
        msgError.what = 5;
        activity.handler.sendMessage(msgError);
    }
}
