/*
 * Click handler that only dismisses the AlertDialog it was built with; onClick never uses the
 * LoginActvity it holds.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissListener implements android.view.View.OnClickListener{

	final LoginActvity loginActivity;
	final AlertDialog dialog;
	DismissListener(LoginActvity loginactvity,AlertDialog dalog){
		this.loginActivity = loginactvity;
		this.dialog = dalog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
