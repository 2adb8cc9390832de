/*
 * Result callback for string-map responses that ignores start, success and failure alike, so a
 * request using it has no follow-up.
 */
package com.quavinia.control.base;

import java.util.HashMap;

import unnamed.ResultCallback;

class StringMapCallback implements ResultCallback<HashMap<String, String>> {
    final MainLoveActivity activity;

    StringMapCallback(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HashMap<String, String> map) {

    }

    @Override
    public void onFailure() {

    }
}
