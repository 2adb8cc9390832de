/*
 * Closes FindPwdNowActivity when the view it is attached to is clicked, with no other state
 * change.
 */
package com.quavinia.control.activity;

import android.view.View;

class FindPwdNowCloseListener implements View.OnClickListener {

	FindPwdNowCloseListener(FindPwdNowActivity findPwdNowActivity) {
		activity = findPwdNowActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final FindPwdNowActivity activity;
}
