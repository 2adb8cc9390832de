/*
 * Sets remark to "1" and submits it; RemarkCallback checks for this value to call startLoadThread
 * on success.
 */
package com.quavinia.control.activity;

import android.view.View;

class RequestTypeOneListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	RequestTypeOneListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.remark = "1";
		activity.submitRemark();
	}
}
