/*
 * Opens PaidListingActivity, with no extras, whenever the bound view is clicked.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ButifulPaidListingClickListener implements View.OnClickListener {
	
	final ButifulActivity activity;
	
	ButifulPaidListingClickListener(ButifulActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PaidListingActivity.class);
		activity.startActivity(intent);
	}

}
