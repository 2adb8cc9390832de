/*
 * Keeps the dialog it closes instead of reading a field of the activity, so each reward dialog
 * that is shown gets its own listener.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the coin reward dialog.
 */
class PostPicCoinDialogListener implements View.OnClickListener {
	final PostPicActivity activity;
	final Dialog dialog;

	PostPicCoinDialogListener(PostPicActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
