/*
 * Only dismisses the dialog; no activity is started and no result comes back.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Closes the photo source dialog without picking anything.
 */
class PostPicCancelListener implements View.OnClickListener {
	final PostPicActivity activity;

	PostPicCancelListener(PostPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.faceDialog.dismiss();
	}
}
