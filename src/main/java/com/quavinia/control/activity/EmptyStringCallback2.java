/*
 * Callback for a String-typed request in which all three hooks have empty bodies. The response is
 * discarded and nothing reaches the activity.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

class EmptyStringCallback2 implements ResultCallback<String> {
    final UserDetailActivity1 activity;

    EmptyStringCallback2(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure() {
    }
}
