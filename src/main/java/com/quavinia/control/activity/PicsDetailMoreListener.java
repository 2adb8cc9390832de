/*
 * The result must be set before finish to be delivered; calling finish alone would return the
 * default cancelled code instead of 100.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Asks the profile screen that opened the pictures for the next user: result code 100.
 */
class PicsDetailMoreListener implements View.OnClickListener {
	final PicsDetailActivity activity;

	PicsDetailMoreListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(100);
		activity.finish();
	}
}
