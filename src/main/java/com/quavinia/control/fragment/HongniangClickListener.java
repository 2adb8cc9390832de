/*
 * Calls HomeActivity1.loadMessages and dismisses loginGiftDialog. It then opens HongniangActivity
 * only if needsReload is true, which is read after loadMessages has returned.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HongniangActivity;

class HongniangClickListener implements View.OnClickListener {
	final HomeActivity1 activity;

	HongniangClickListener(final HomeActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadMessages();
		activity.loginGiftDialog.dismiss();
		if (activity.needsReload) {
			Intent intent = new Intent(activity, HongniangActivity.class);
			activity.startActivity(intent);
		}
	}
}
