/*
 * Click handler for a HomeActivity1 dialog that only dismisses that dialog, with no navigation or
 * state change.
 */
package com.quavinia.control.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDismissDialogListener implements View.OnClickListener {
	final HomeActivity1 activity;
	final Dialog dialog;

	HomeDismissDialogListener(HomeActivity1 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
