/*
 * Cancels the claim dialog in GetMoneyActivity: a click dismisses the dialog and makes commitText
 * clickable again so the submit view can be tapped once more.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class GetMoneyDismissListener implements View.OnClickListener {

	GetMoneyDismissListener(GetMoneyActivity getMoneyActivity,
			AlertDialog alertDialog) {
		activity = getMoneyActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.commitText.setClickable(true);
	}

	final GetMoneyActivity activity;
	final AlertDialog dialog;
}
