/*
 * Click handler that only dismisses the dialog it was constructed with and leaves the rest of the
 * screen as it is.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	
	final MyPicsActivity activity;
	final AlertDialog dialog;
	
	DialogDismissListener2(MyPicsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
