/*
 * Opens SearchActivity from SquareActivity1 and first logs "sa@" with a timestamp and "#" into
 * eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SquareSearchClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquareSearchClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		// Logged before startActivity, the reverse of the other square listeners. The entry
		// written is the same either way.
		MyLoveApplication.eventBuffer.append("sa@"
				+ CommonUtils.getTimeStamp() + "#");
		activity.startActivity(intent);
	}
}
