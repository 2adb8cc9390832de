/*
 * Fills HomeActivity3's categoryList from a list request and then posts message 8. After that,
 * MainMessageHandler may show the ad strip, and case 9 picks notices from this list.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class ItemListCallback implements ResultCallback<HashMap<String, Object>> {

    final HomeActivity3 activity;

    ItemListCallback(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> object) {
        // refreshing is cleared on every reply and on failure, which lets DelayedLoadTask start
        // another load.
        activity.refreshing = false;
        if (object.get("rstcode").equals("1")) {
            ArrayList arrayList = (ArrayList) object.get("array");
            // If the array is missing, the old list is kept, but message 8 is still sent.
            if (arrayList != null) {
                activity.categoryList.clear();
                activity.categoryList.addAll(arrayList);
            }
            Message msgHandler = new Message();
            msgHandler.what = 8;
            activity.uiHandler.sendMessage(msgHandler);
        }
    }

    @Override
    public void onFailure() {
        activity.refreshing = false;
    }
}
