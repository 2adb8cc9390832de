/*
 * Opens the score mall screen. Before starting it, appends a "scoremall2@" entry with the current
 * timestamp and a "#" terminator to the application's shared event buffer.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class ScoreMallClickListener implements View.OnClickListener {

    final MyGiftActivity activity;

    ScoreMallClickListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ScoreMallActivity.class);
        MyLoveApplication.eventBuffer.append("scoremall2@" + CommonUtils.getTimeStamp() + "#");
        activity.startActivity(intent);
    }
}
