/*
 * A ResultCallback<String> for NewSelectOneActivity whose start, success and failure methods do
 * nothing, so the request's result is discarded.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

class StringNoOpCallback implements ResultCallback<String> {

    final NewSelectOneActivity activity;

    StringNoOpCallback(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailure() {
    }
}
