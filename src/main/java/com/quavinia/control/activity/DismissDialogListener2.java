/*
 * Click handler that closes the pics activity's popupWindow, read from the activity at click time.
 */
package com.quavinia.control.activity;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {

	final MyPicsActivity activity;

	DismissDialogListener2(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
