package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.YFActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

/**
 * Opens YFActivity from SquareActivity1. It then appends "lax@", a timestamp and "#" to the shared
 * static MyLoveApplication.eventBuffer.
 */
class SquareYFClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquareYFClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, YFActivity.class);
		activity.startActivity(intent);
		// The same tag@timestamp# layout as the other square listeners' entries.
		MyLoveApplication.eventBuffer.append("lax@"
				+ CommonUtils.getTimeStamp() + "#");

	}
}
