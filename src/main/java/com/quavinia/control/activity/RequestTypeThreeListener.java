/*
 * Sets remark to "3" before submitRemark; unlike "1", this value does not make RemarkCallback call
 * startLoadThread.
 */
package com.quavinia.control.activity;

import android.view.View;

class RequestTypeThreeListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	RequestTypeThreeListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.remark = "3";
		activity.submitRemark();
	}
}
