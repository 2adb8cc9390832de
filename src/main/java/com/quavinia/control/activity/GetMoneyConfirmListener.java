/*
 * Confirms a claim in GetMoneyActivity. A click calls claimTask with the amount captured at
 * construction and then dismisses the dialog that holds this button.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class GetMoneyConfirmListener implements View.OnClickListener {

	GetMoneyConfirmListener(GetMoneyActivity getMoneyActivity,
			String value, AlertDialog alertDialog) {
		activity = getMoneyActivity;
		amount = value;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		activity.claimTask(amount);
		dialog.dismiss();
	}

	final GetMoneyActivity activity;
	final String amount;
	final AlertDialog dialog;
}
