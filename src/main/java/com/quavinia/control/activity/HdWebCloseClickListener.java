/*
 * Click listener that finishes the HdWebActivity it holds, closing the web screen when tapped.
 */
package com.quavinia.control.activity;

import android.view.View;

class HdWebCloseClickListener implements View.OnClickListener {
	final HdWebActivity activity;
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

	 HdWebCloseClickListener(HdWebActivity hdwebactivity) {
		activity = hdwebactivity;
	
		
	}
}
