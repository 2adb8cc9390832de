/*
 * Closes GiftActivity when its view is clicked, without touching any other state.
 */
package com.quavinia.control.activity;

import android.view.View;

class GiftCloseListener implements View.OnClickListener {

	GiftCloseListener(GiftActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final GiftActivity activity;
}
