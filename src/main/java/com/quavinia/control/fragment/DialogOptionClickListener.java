/*
 * Click listener for one dialog option: it passes its option string to InfoActivity.requestFollow
 * and then dismisses the dialog, so the request starts before the dialog closes.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogOptionClickListener implements View.OnClickListener{
	final InfoActivity activity;
	final String option;
	final AlertDialog dialog;
	
	DialogOptionClickListener(InfoActivity activity, String option, AlertDialog dialog) {
		this.activity = activity;
		this.option = option;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.requestFollow(option);
		dialog.dismiss();
	}
}
