/*
 * Finishes the picture pager activity on click without setting a result, which returns to the
 * screen that opened it.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Closes my album's picture pager.
 */
class PicturesDetailBackListener implements View.OnClickListener {
	final PicturesDetailActivity activity;

	PicturesDetailBackListener(PicturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
