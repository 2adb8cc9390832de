/*
 * Opens NearActivity from SquareActivity and then records the click as a tag@time# entry in the
 * application-wide event buffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NearActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class NearbyClickListener implements View.OnClickListener {
    final SquareActivity activity;

    NearbyClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity makes the click do nothing, so no entry is logged.
        if (activity == null)
            return;
        Intent 		intent 	= new Intent(activity, NearActivity.class);
        activity.startActivity(intent);
        MyLoveApplication.eventBuffer.append("fqx@"+ CommonUtils.getCurrentTime()+"#");
    }
}
