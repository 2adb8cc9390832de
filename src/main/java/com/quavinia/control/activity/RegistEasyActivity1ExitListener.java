/*
 * Dialog exit button: it dismisses the dialog, finishes RegistEasyActiviy1, then asks the
 * MyLoveApplication singleton to exitApp, in that order.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.quavinia.control.base.MyLoveApplication;

class RegistEasyActivity1ExitListener implements OnClickListener {

	final RegistEasyActiviy1 activity;
	final AlertDialog dialog;

	RegistEasyActivity1ExitListener(RegistEasyActiviy1 activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		activity.finish();
		MyLoveApplication application = MyLoveApplication.getInstance();
		application.exitApp();
	}
}
