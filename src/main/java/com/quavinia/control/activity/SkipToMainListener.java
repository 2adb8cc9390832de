/*
 * Skips ahead to the main screen: appends a skip entry to the shared
 * MyLoveApplication.eventBuffer, starts MainLoveActivity with an empty from extra and finishes
 * NewSelectOneActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SkipToMainListener implements View.OnClickListener {

    final NewSelectOneActivity activity;

    SkipToMainListener(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Entries take the form name@timestamp and end with #, so several can be appended to the
        // same buffer.
        MyLoveApplication.eventBuffer.append("skip" + "@" + CommonUtils.getTimeStamp() + "#");
        Intent intent = new Intent(activity, MainLoveActivity.class);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }
}
