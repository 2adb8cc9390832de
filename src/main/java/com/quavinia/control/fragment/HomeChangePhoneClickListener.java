/*
 * Dialog button handler that opens ChangePhone, passing HomeActivity1.pendingAvatar as "status"
 * and an empty "phone", and then dismisses the dialog.
 */
package com.quavinia.control.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ChangePhone;

class HomeChangePhoneClickListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final Dialog dialog;

	HomeChangePhoneClickListener(HomeActivity1 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		Intent someActivity = new Intent(activity, ChangePhone.class);
		// pendingAvatar is set from the "isbind" reply field in HomeWallCallback.
		someActivity.putExtra("status", activity.pendingAvatar);
		someActivity.putExtra("phone", "");
		activity.startActivity(someActivity);
		dialog.dismiss();
	}
}
