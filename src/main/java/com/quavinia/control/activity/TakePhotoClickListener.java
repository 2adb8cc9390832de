/*
 * Click handler that forwards the tap to the activity's takePhoto method.
 */
package com.quavinia.control.activity;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

	final MyPicsActivity activity;

	TakePhotoClickListener(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
	}
}
