/*
 * Result callback whose start, success and failure methods all do nothing, so the outcome of a
 * request given this callback is ignored.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class TJEmptyCallback implements ResultCallback<HashMap<String, String>> {
    final TJActivity activity;

    TJEmptyCallback(TJActivity tjActivity) {
        activity = tjActivity;
    }

    public void onStart() {
    }

    public void onSuccess(HashMap<String, String> hashmap) {
    }

    public void onFailure() {
    }
}
