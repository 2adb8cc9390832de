/*
 * Opens PhotoWallActivity from SquareActivity2. It then appends "zpq@", a timestamp and "#" to the
 * shared static MyLoveApplication.eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.PhotoWallActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class Square2PhotoWallClickListener implements View.OnClickListener {
	final SquareActivity2 activity;

	Square2PhotoWallClickListener(SquareActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhotoWallActivity.class);
		activity.startActivity(intent);
		// Same tag@timestamp# layout as the other square listeners' entries.
		MyLoveApplication.eventBuffer.append("zpq@"
				+ CommonUtils.getTimeStamp() + "#");

	}
}
