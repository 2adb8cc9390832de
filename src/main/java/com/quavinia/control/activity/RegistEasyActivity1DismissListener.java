/*
 * Only dismisses the AlertDialog it was built with when its view is clicked; the stored activity
 * is never used.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class RegistEasyActivity1DismissListener implements OnClickListener {

	final RegistEasyActiviy1 activity;
	final AlertDialog dialog;

	RegistEasyActivity1DismissListener(RegistEasyActiviy1 activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
