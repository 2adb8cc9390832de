/*
 * Click handler that forwards the tap to the activity's pickPhoto method.
 */
package com.quavinia.control.activity;

import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {

	final MyPicsActivity activity;

	PickPhotoClickListener(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickPhoto();
	}
}
