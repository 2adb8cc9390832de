/*
 * Result callback for map responses whose start, success and failure hooks all do nothing, so a
 * request run with it changes no state and shows nothing.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class EmptyMapCallback implements ResultCallback<HashMap<String, String>> {

    final UserDetailActivity activity;

    EmptyMapCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() {/* empty */}

    @Override public void onSuccess(HashMap<String, String> result) {/* empty */}

    @Override public void onFailure() {/* empty */}
}
