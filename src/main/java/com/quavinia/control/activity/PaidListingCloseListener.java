/*
 * Click handler that finishes the listing screen.
 */
package com.quavinia.control.activity;

import android.view.View;

class PaidListingCloseListener implements View.OnClickListener {
    final PaidListingActivity activity;

    PaidListingCloseListener(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
