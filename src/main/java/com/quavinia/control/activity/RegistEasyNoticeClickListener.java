/*
 * Opens NoticeActivity over RegistEasyActiviy without finishing it, so back returns to
 * registration.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegistEasyNoticeClickListener implements OnClickListener {

	final RegistEasyActiviy activity;

	RegistEasyNoticeClickListener(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NoticeActivity.class);
		activity.startActivity(intent);
	}
}
