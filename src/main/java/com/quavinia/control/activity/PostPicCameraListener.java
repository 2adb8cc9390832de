/*
 * Dismisses the source dialog before calling openCamera, so the dialog is already gone when the
 * camera screen returns.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Closes the photo source dialog and takes a picture with the camera.
 */
class PostPicCameraListener implements View.OnClickListener {
	final PostPicActivity activity;

	PostPicCameraListener(PostPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.faceDialog.dismiss();
		activity.openCamera();
	}
}
