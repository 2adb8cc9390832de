/*
 * Closes the paid listing screen when the back button is clicked, by finishing the activity it was
 * built with.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * 返回按钮的click事件监听器
 */
class PaidListingBackListener implements View.OnClickListener {

	final PaidListingActivity_ activity;

	PaidListingBackListener(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
