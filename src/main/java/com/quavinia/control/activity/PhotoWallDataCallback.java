/*
 * Loads a page of photo wall items: start sends code 1, a non-"1" rstcode sends 2 and failure
 * sends 4. Success appends the items to the shared SharedLists.listItems, stores vip and m in
 * selectedType and lastKey, then sends 3 so the handler redraws the grid.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PhotoItem;
import unnamed.ResultCallback;
import unnamed.SharedLists;

class PhotoWallDataCallback implements ResultCallback<HashMap<String, Object>> {

    final NewPhotoWallActivity activity;

    PhotoWallDataCallback(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(HashMap<String, Object> map) {
        if (!map.get("rstcode").equals("1")) {
            activity.handler.sendEmptyMessage(2);
        } else {
            ArrayList<PhotoItem> list = (ArrayList<PhotoItem>) map.get("array");
            // A null or empty array leaves the list unchanged, yet vip and m are still stored and
            // code 3 is still sent.
            if (list != null && list.size() != 0) {
                SharedLists.listItems.addAll(list);
            }
            activity.selectedType = (String) map.get("vip");
            activity.lastKey = (String) map.get("m");
            activity.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onFailure() {
        activity.handler.sendEmptyMessage(4);
    }
}
