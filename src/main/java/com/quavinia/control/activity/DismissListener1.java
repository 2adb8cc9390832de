/*
 * Click handler that only dismisses the AlertDialog it was built with; onClick never uses the
 * LoginActvity1 it holds.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissListener1 implements android.view.View.OnClickListener{

	final LoginActvity1 loginActivity;
	final AlertDialog dialog;
	DismissListener1(LoginActvity1 loginactvity,AlertDialog dalog){
		this.loginActivity = loginactvity;
		this.dialog = dalog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
