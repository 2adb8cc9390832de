/*
 * Opens PaidListingActivity from SquareActivity with no extras. Unlike the other PaidListing
 * listeners, it does not check for a null activity.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.PaidListingActivity;

class PaidListingFourthListener implements View.OnClickListener {
    final SquareActivity activity;

    PaidListingFourthListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent 		intent 	= new Intent(activity, PaidListingActivity.class);
        activity.startActivity(intent);
    }
}
