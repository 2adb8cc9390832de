/*
 * Opens AdlyActivity from a HomeActivity1 when a dialog button is pressed. It passes the
 * activity's userSex as read at click time and an empty "from" extra, and ignores which button was
 * pressed.
 */
package com.quavinia.control.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class AdlyDialogClickListener implements DialogInterface.OnClickListener {
	final HomeActivity1 activity;

	AdlyDialogClickListener(final HomeActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, AdlyActivity.class);
		intent.putExtra("sex", activity.userSex);
		intent.putExtra("from", "");
		activity.startActivity(intent);
	}
}
