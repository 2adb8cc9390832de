/*
 * Only dismisses the AlertDialog it was built with when clicked; the stored activity is never
 * used.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class RegistEasyDismissListener implements OnClickListener {

	final RegistEasyActiviy activity;
	final AlertDialog dialog;

	RegistEasyDismissListener(RegistEasyActiviy activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
