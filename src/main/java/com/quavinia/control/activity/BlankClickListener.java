/*
 * Keeps a reference to the detail activity and handles a click by doing nothing.
 */
package com.quavinia.control.activity;

import android.view.View;

class BlankClickListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	BlankClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
