/*
 * Click listener that hides the main panel, records a "hi1@<timestamp>#" event in the
 * application's buffer, fetches details and then shows a random hope tip.
 */
package com.quavinia.control.base;

import android.view.View;

import unnamed.CommonUtils;

class RefreshTrackClickListener implements View.OnClickListener{

    final MainLoveActivity activity;

    RefreshTrackClickListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.hidePanel(activity.mainLayout);

        MyLoveApplication.eventBuffer.append("hi1@" + CommonUtils.getTimeStamp() + "#");

        activity.fetchDetails();

        activity.showRandomHopeTip();
    }
}
