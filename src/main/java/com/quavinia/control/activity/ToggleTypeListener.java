/*
 * Sets userSex to the opposite of the stored type ("0" for type "1", "1" for anything else), then
 * shows the activity's popup window.
 */
package com.quavinia.control.activity;

import android.view.View;

class ToggleTypeListener implements View.OnClickListener {
	
	final MyPicsActivity activity;
	final String currentType;
	
	ToggleTypeListener(MyPicsActivity activity, String type) {
		this.activity = activity;
		currentType = type;
	}
	
	@Override
	public void onClick(View v) {
		if (currentType.equals("1")) {
			activity.userSex = "0";
		}
		else {
			activity.userSex = "1";
		}
		activity.showPopupWindow();

	}
}
