/*
 * Click handler that closes its dialog, finishes the GuideActivity and then asks the application
 * object to exit the app. The dialog is dismissed while the activity is still alive.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

class ExitClickListener implements View.OnClickListener {
	final GuideActivity activity;
	final AlertDialog dialog;
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		this.activity.finish();
		MyLoveApplication.getInstance().exitApp();
	}

	 ExitClickListener(GuideActivity guideactivity, AlertDialog alertdialog) {
		this.activity = guideactivity;
		this.dialog = alertdialog;
		
	}
}
