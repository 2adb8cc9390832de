/*
 * Opens LoginActvity on top of RegistEasyActiviy without finishing it, so back returns to
 * registration.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 登录链接点击 */
class RegistEasyLoginClickListener implements OnClickListener {

	final RegistEasyActiviy activity;

	RegistEasyLoginClickListener(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActvity.class);
		activity.startActivity(intent);
	}
}
