/*
 * Dialog button handler that reloads SquareActivity1's list by calling loadList("2"), whichever
 * button was pressed.
 */
package com.quavinia.control.fragment;

import android.content.DialogInterface;

class SquareReloadDialogListener implements DialogInterface.OnClickListener {
	final SquareActivity1 activity;

	SquareReloadDialogListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.loadList("2");
	}
}
