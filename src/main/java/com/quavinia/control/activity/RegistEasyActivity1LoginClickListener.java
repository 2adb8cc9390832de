/*
 * Opens LoginActvity on top of RegistEasyActiviy1 without finishing it, so back returns to
 * registration.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegistEasyActivity1LoginClickListener implements OnClickListener {

	final RegistEasyActiviy1 activity;

	RegistEasyActivity1LoginClickListener(RegistEasyActiviy1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, LoginActvity.class);
		activity.startActivity(intent);
	}
}
