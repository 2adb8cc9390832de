/*
 * Records an "sa@" entry with the current time, ended by "#", in the application's event buffer,
 * then starts SearchActivity from SquareActivity4. Unlike the sibling listeners, it logs before
 * launching.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.fragment.SearchActivity;

import unnamed.CommonUtils;

class OpenSearchListener implements View.OnClickListener {
	final SquareActivity4 activity;
	
	
	OpenSearchListener(SquareActivity4 activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent(activity,SearchActivity.class);
		MyLoveApplication.eventBuffer.append("sa@" + CommonUtils.getCurrentTime() + "#");
		activity.startActivity(intent);
	}
}
