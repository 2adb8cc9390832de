/*
 * Opens PaidListingActivity from SquareActivity with no extras.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.PaidListingActivity;

class PaidListingThirdListener implements View.OnClickListener {
    final SquareActivity activity;

    PaidListingThirdListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity makes the click do nothing.
        if (activity == null)
            return;
        Intent 		intent 	= new Intent(activity, PaidListingActivity.class);
        activity.startActivity(intent);
    }
}
