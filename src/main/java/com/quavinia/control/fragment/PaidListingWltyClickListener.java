/*
 * Opens PaidListingActivity from SquareActivity and then records the click as a tag@time# entry in
 * the application-wide event buffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class PaidListingWltyClickListener implements View.OnClickListener {
    final SquareActivity activity;

    PaidListingWltyClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity skips both the launch and the event entry.
        if (activity == null)
            return;
        Intent 		intent 	= new Intent(activity, PaidListingActivity.class);
        activity.startActivity(intent);
        MyLoveApplication.eventBuffer.append("wlty@"+ CommonUtils.getCurrentTime()+"#");
    }
}
