/*
 * Result callback for string responses that ignores start, success and failure alike, leaving the
 * held activity untouched.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

class EmptyStringCallback implements ResultCallback<String> {

    final UserDetailActivity activity;

    EmptyStringCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart() { }

    @Override public void onSuccess(String response) { }

    @Override public void onFailure() { }
}
