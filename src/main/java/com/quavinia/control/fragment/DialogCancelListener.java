/*
 * Handles the action button of a dialog shown from the Me screen. The activity serves both as the
 * Context for the Intent and as the caller of startActivity.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HongniangActivity;

/**
 * The dialog's action button: opens the matchmaker service and closes the dialog.
 */
class DialogCancelListener implements View.OnClickListener {
	private final MineActivity activity;
	private final AlertDialog dialog;

	DialogCancelListener(MineActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, HongniangActivity.class));
		// Dismissed after startActivity, so the dialog stays up until the new screen has been
		// requested.
		dialog.dismiss();
	}
}
