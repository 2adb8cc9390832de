/*
 * Dialog button handler that opens AccountActivity with the "from" extra set to "25", then
 * dismisses the dialog it was built with.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.AccountActivity;

class SquareAccountDialogListener implements View.OnClickListener {
	final SquareActivity1 activity;
	final AlertDialog dialog;

	SquareAccountDialogListener(SquareActivity1 activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		Intent netintent = new Intent(activity, AccountActivity.class);
		// HomeAccountClickListener puts "16" in this same extra.
		netintent.putExtra("from", "25");
		activity.startActivity(netintent);
		dialog.dismiss();
	}
}
