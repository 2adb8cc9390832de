/*
 * Click handler that finishes LoveListActivity, closing the screen without setting any result for
 * its caller.
 */
package com.quavinia.control.activity;

import android.view.View;

class CloseListener implements android.view.View.OnClickListener{

	final LoveListActivity loveListActivity;
	
	CloseListener(LoveListActivity loveListactivity){
		this.loveListActivity = loveListactivity;
	}
	
	@Override
	public void onClick(View v) {
		loveListActivity.finish();
	}

}
