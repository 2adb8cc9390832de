/*
 * Maps the delete request onto the list screen's handler. It sends 3 on start to show loading and
 * 5 on failure. It sends 6 when rstcode is not "1", and 7 on success, which removes the entry.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class ExtendedListDeleteCallback implements ResultCallback<HashMap<String, String>> {
    final ExtendedListView view;

    ExtendedListDeleteCallback(ExtendedListView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {
        if (!(map.get("rstcode")).equals("1")) {
            view.handler.sendEmptyMessage(6);
        } else {
            view.handler.sendEmptyMessage(7);
        }
    }

    @Override
    public void onStart() {
        view.handler.sendEmptyMessage(3);
    }

    @Override
    public void onFailure() {
        view.handler.sendEmptyMessage(5);
    }
}
