/*
 * Opens NewInfoActivity, with no extras, whenever the bound view is clicked.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ButifulNewInfoClickListener implements View.OnClickListener {
	
	final ButifulActivity activity;
	
	ButifulNewInfoClickListener(ButifulActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewInfoActivity.class);
		activity.startActivity(intent);
	}

}
