/*
 * Result callback that appends a successful response's "array" of PhotoItem entries to the shared
 * SharedLists.listItems. It sends nothing to the handler, so no view is told of the change here.
 */
package com.quavinia.control.base;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.SharedLists;
import unnamed.PhotoItem;

class ListAppendCallback implements ResultCallback<HashMap<String, Object>> {
    final MainLoveActivity activity;

    ListAppendCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(HashMap<String, Object> extraMap) {
        if (extraMap.get("rstcode").equals("1")) {
            ArrayList<PhotoItem> list = (ArrayList<PhotoItem>) extraMap.get("array");
            // A null or empty array leaves the shared list unchanged, just as a non-"1" rstcode
            // does.
            if (list != null && list.size() != 0) {
                SharedLists.listItems.addAll(list);
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
