/*
 * On a click, starts PaidListingActivity; the screen this listener was built with is not finished
 * here.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开PaidListingActivity的click事件监听器
 */
class PaidListingRestartListener2 implements View.OnClickListener {
	final PaidListingActivity_ activity;

	PaidListingRestartListener2(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, PaidListingActivity.class);
		activity.startActivity(intent);
	}
}
