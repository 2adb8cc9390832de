/*
 * Click listener that only closes the AlertDialog passed to its constructor; it changes no
 * activity state.
 */
package com.quavinia.control.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener{
	final InfoActivity activity;
	final AlertDialog dialog;
	
	DialogDismissListener(InfoActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
