/*
 * Fills a ResultCallback<String> slot for YFActivity1 whose outcome is ignored; the stored
 * activity is never read here.
 */
package com.quavinia.control.activity;

import unnamed.ResultCallback;

// 空实现回调
class NoopStringCallback implements ResultCallback<String> {
    final YFActivity1 activity;

    NoopStringCallback(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override public void onStart() {}
    @Override public void onSuccess(String str) {}
    @Override public void onFailure() {}
}
