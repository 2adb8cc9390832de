/*
 * Refreshes BigPicsDetailActivity1's picAdapter on every message, whatever its code, so the list
 * redraws after BigPicsListCallback adds photos to the shared list.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

class BigPicsListHandler extends Handler {
    final BigPicsDetailActivity1 activity;

    BigPicsListHandler(BigPicsDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.picAdapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
