/*
 * On click, opens SetActivity's female-select dialog and then starts loading the profile, in that
 * order.
 */
package com.quavinia.control.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final SetActivity activity;
	SaveClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.showFemaleSelectDialog();
		activity.loadProfile();
	}
	
}
