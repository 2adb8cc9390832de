/*
 * Click listener that finishes the HelpActivity it holds, closing the help screen when tapped.
 */
package com.quavinia.control.activity;

import android.view.View;

class HelpCloseClickListener implements View.OnClickListener {
	final HelpActivity activity;
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

	 HelpCloseClickListener(HelpActivity helpactivity) {
		activity = helpactivity;
	
		
	}
}
