/*
 * Starts a new PaidListingActivity_ on top of the current screen without finishing the current
 * one.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class PaidListingRestartListener implements View.OnClickListener {
    final PaidListingActivity activity;

    PaidListingRestartListener(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(
                activity, PaidListingActivity_.class);
        activity.startActivity(intent);
    }
}
