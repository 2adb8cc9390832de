/*
 * Button handler that only dismisses the AlertDialog it was given and leaves SquareActivity1
 * unchanged. It does the same job as HomeDismissDialogListener.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class SquareDismissDialogListener implements View.OnClickListener {
	final SquareActivity1 activity;
	final AlertDialog dialog;

	SquareDismissDialogListener(SquareActivity1 activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
