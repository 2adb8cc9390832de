/*
 * On click it appends a "hi1@<timestamp>#" entry to the shared event buffer, starts the activity's
 * detail fetch and closes mainDialog, in that order.
 */
package com.quavinia.control.base;

import android.view.View;

import unnamed.CommonUtils;

class TrackedReloadListener implements View.OnClickListener{
    final MainLoveActivity activity;

    TrackedReloadListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        MyLoveApplication.eventBuffer.append("hi1@" + CommonUtils.getTimeStamp() + "#");
        activity.fetchDetails();
        activity.mainDialog.dismiss();
    }
}
