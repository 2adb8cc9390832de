/*
 * Starts ButifulActivity_ from SquareActivity4, then appends a "tcyy@" entry with the current time
 * and a closing "#" to the application's shared event buffer.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;

class OpenButifulListener implements View.OnClickListener {
	final SquareActivity4 activity;
	OpenButifulListener(SquareActivity4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		Intent it = new Intent(activity, ButifulActivity_.class);
		activity.startActivity(it);
		MyLoveApplication.eventBuffer.append("tcyy@"
				+ CommonUtils.getCurrentTime() + "#");
	}
	
}
