/*
 * Opens ButifulActivity_ from SquareActivity1. It then appends "tcyy@", a timestamp and "#" to the
 * shared static MyLoveApplication.eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ButifulActivity_;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SquareBeautifulClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquareBeautifulClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ButifulActivity_.class);
		activity.startActivity(intent);
		// SquareActivity2's listener logs the same tag for the same screen.
		MyLoveApplication.eventBuffer.append("tcyy@"
				+ CommonUtils.getTimeStamp() + "#");
	}
}
