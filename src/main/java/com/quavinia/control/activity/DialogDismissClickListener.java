/*
 * Click listener for a view that closes the given AlertDialog and leaves the GuideActivity open
 * behind it.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final GuideActivity activity;
	 final AlertDialog dialog;
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

	DialogDismissClickListener(GuideActivity guideactivity, AlertDialog alertdialog) {
		this.activity = guideactivity;
		this.dialog = alertdialog;
		
	}
}
