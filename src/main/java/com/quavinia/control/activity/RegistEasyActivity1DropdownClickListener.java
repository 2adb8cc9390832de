/*
 * Opens the age picker. It does so only when ageList has at least one entry, building a
 * PopupWindow from it through access$3000 and anchoring it below registLayout.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class RegistEasyActivity1DropdownClickListener implements OnClickListener {

	final RegistEasyActiviy1 activity;

	RegistEasyActivity1DropdownClickListener(RegistEasyActiviy1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty ageList makes the click do nothing.
		if (activity.ageList != null && activity.ageList.size() > 0) {
			PopupWindow agePopup = RegistEasyActiviy1.access$3000(activity, activity.ageList);
			agePopup.showAsDropDown(activity.registLayout);
		}
	}
}
