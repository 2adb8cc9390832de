/*
 * Click handler that sets the activity's userSex to "1" before showing its popup window, so the
 * popup sees that value.
 */
package com.quavinia.control.activity;

import android.view.View;

class PhotoTypeOneListener implements View.OnClickListener {

	final MyPicsActivity activity;

	PhotoTypeOneListener(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.userSex = "1";
		activity.showPopupWindow();
	}
}
