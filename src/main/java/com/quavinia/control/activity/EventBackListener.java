package com.quavinia.control.activity;

import android.view.View;

/**
 * Closes the event screen when the back control is tapped.
 */
class EventBackListener implements View.OnClickListener {
    final EventActivity activity;

    EventBackListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
