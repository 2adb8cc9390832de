/*
 * Click listener that records a "hi1@<timestamp>#" event in the application's event buffer, asks
 * the activity to fetch details and then dismisses the activity's mainDialog.
 */
package com.quavinia.control.base;

import android.view.View;

import unnamed.CommonUtils;

class TrackedRefreshListener implements View.OnClickListener{
    final MainLoveActivity activity;

    TrackedRefreshListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        MyLoveApplication.eventBuffer.append("hi1@" + CommonUtils.getTimeStamp() + "#");

        activity.fetchDetails();
        activity.mainDialog.dismiss();
    }
}
