/*
 * Opens ButifulActivity_ from SquareActivity2. It then appends the tag "tcyy@", a timestamp and a
 * "#" to the shared static MyLoveApplication.eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ButifulActivity_;
import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class Square2BeautifulClickListener implements View.OnClickListener {
	final SquareActivity2 activity;

	Square2BeautifulClickListener(SquareActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ButifulActivity_.class);
		activity.startActivity(intent);
		// Entries build up as tag@timestamp#, one after another.
		MyLoveApplication.eventBuffer.append("tcyy@"
				+ CommonUtils.getTimeStamp() + "#");
	}
}
