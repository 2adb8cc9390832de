/*
 * Dialog button handler that passes the picture type it was built with to setCover on the pics
 * activity, ignoring which button fired it.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final MyPicsActivity activity;
	final String picType;

	ConfirmDeleteListener(MyPicsActivity activity, String type) {
		this.activity = activity;
		picType = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setCover(picType);
	}
}
