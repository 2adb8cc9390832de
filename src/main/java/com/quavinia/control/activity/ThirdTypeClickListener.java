package com.quavinia.control.activity;

import android.view.View;

/**
 * Sets gift id "3" and sends the gift request; unlike id "1", success does not call startWorker.
 */
class ThirdTypeClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	ThirdTypeClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.giftId = "3";
		activity.sendGiftRequest();
	}
	
}
