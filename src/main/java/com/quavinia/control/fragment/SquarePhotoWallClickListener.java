/*
 * Opens NewPhotoWallActivity from SquareActivity1. It then appends "zpq@", a timestamp and "#" to
 * MyLoveApplication.eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewPhotoWallActivity;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class SquarePhotoWallClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquarePhotoWallClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewPhotoWallActivity.class);
		activity.startActivity(intent);
		// Same tag as Square2PhotoWallClickListener, even though that one opens PhotoWallActivity.
		MyLoveApplication.eventBuffer.append("zpq@"
				+ CommonUtils.getTimeStamp() + "#");

	}
}
