/*
 * Click listener that finishes the HdActivity it holds, closing that screen.
 */
package com.quavinia.control.activity;

import android.view.View;

class HdCloseClickListener implements View.OnClickListener {
	final HdActivity activity;
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

	 HdCloseClickListener(HdActivity hdactivity) {
		activity = hdactivity;
		
		}
}
