/*
 * Sets the activity's gift id to "1" and sends the gift request; RequestCallback later checks for
 * this same id.
 */
package com.quavinia.control.activity;

import android.view.View;

class FirstTypeClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	FirstTypeClickListener(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.giftId = "1";
		activity.sendGiftRequest();
	}
	
}
