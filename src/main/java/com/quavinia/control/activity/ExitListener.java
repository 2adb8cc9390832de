/*
 * Click handler that closes the dialog, finishes LoginActvity and then asks MyLoveApplication to
 * exit the app.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

class ExitListener implements android.view.View.OnClickListener{

	final LoginActvity loginActivity;
	final AlertDialog dialog;
	ExitListener(LoginActvity loginactvity,AlertDialog dalog){
		this.loginActivity = loginactvity;
		this.dialog = dalog;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog goes first so that it is not left attached to a window that is finishing.
		dialog.dismiss();
		loginActivity.finish();
		MyLoveApplication.getInstance().exitApp();
	}

}
