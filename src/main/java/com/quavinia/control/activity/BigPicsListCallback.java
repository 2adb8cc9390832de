/*
 * Handles the picture list request for BigPicsDetailActivity1. When rstcode is "1", it appends any
 * returned photos to the shared SharedLists.listItems, stores the vip value and posts message 0,
 * which BigPicsListHandler answers by refreshing the adapter.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SharedLists;

class BigPicsListCallback implements ResultCallback<HashMap<String, Object>> {
    final BigPicsDetailActivity1 activity;

    BigPicsListCallback(BigPicsDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, Object> param) {
        if (param.get("rstcode").equals("1")) {
            ArrayList<unnamed.PhotoItem> list = (ArrayList<unnamed.PhotoItem>) param.get("array");
            if (list != null && list.size() != 0) {
                // Items are appended rather than replaced, so each successful call grows the
                // shared list. Any other rstcode, or a failed request, changes nothing.
                SharedLists.listItems.addAll(list);
            }
            activity.vipStatus = (String) param.get("vip");
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onFailure() {
    }
}
