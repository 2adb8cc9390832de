/*
 * Result callback for ChatNoticeActivity whose start, success and failure hooks have empty bodies,
 * so a request given it produces no change in the activity.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class NoticeCallback implements ResultCallback<HashMap<String, String>> {

    final ChatNoticeActivity activity;


    NoticeCallback(ChatNoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void onSuccess(HashMap<String, String> map) {

    }

    @Override
    public void onFailure() {

    }
}
