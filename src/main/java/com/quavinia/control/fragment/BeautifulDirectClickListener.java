/*
 * Opens ButifulActivity_ from SquareActivity with no extras, then records the click as a tag@time#
 * entry in the application-wide event buffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ButifulActivity_;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class BeautifulDirectClickListener implements View.OnClickListener {
    final SquareActivity activity;

    BeautifulDirectClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity makes the click do nothing, so neither the launch nor the event entry
        // happens.
        if (activity == null)
            return;
        Intent 		intent 	= new Intent(activity, ButifulActivity_.class);
        activity.startActivity(intent);
        MyLoveApplication.eventBuffer.append("fjdr@"+ CommonUtils.getCurrentTime()+"#");
    }
}
