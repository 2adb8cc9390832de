/*
 * Sets opType to "1" before followUser. This is the only opType for which OperationResultCallback
 * also calls saveRecord on a successful response.
 */
package com.quavinia.control.activity;

import android.view.View;

class RequestTypeOneClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    RequestTypeOneClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.opType = "1";
        activity.followUser();
    }
}
