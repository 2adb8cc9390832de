/*
 * Opens NearActivity from SquareActivity1. It then appends "fqx@", a timestamp and "#" to the
 * shared static MyLoveApplication.eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NearActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SquareNearClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquareNearClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NearActivity.class);
		activity.startActivity(intent);
		// Written after startActivity, in the same tag@timestamp# layout as the other square
		// entries.
		MyLoveApplication.eventBuffer.append("fqx@"
				+ CommonUtils.getTimeStamp() + "#");

	}
}
