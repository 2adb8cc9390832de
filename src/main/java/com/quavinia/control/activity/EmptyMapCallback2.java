/*
 * Result callback for a map-typed request whose start, success and failure hooks all do nothing.
 * That request's outcome changes no activity state and sends no handler message.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class EmptyMapCallback2 implements ResultCallback<HashMap<String, String>> {
    final UserDetailActivity1 activity;

    EmptyMapCallback2(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure() {
    }
}
