/*
 * Opens ButifulActivity from SquareActivity with a "category" extra of "1", then records the click
 * in the application-wide event buffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ButifulActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class BeautifulClickListener implements View.OnClickListener {
    final SquareActivity activity;

    BeautifulClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent 		intent 	= new Intent(activity, ButifulActivity.class);
        intent.putExtra("category", "1");
        activity.startActivity(intent);
        // Each click adds one entry of the form tag@time# to the shared buffer, written after the
        // start call returns.
        MyLoveApplication.eventBuffer.append("tcyy@" + CommonUtils.getCurrentTime() + "#");
    }
}
