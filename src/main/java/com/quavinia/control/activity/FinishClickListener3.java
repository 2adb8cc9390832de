/*
 * Click handler that finishes the pics activity, closing the screen it belongs to.
 */
package com.quavinia.control.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {

	final MyPicsActivity activity;

	FinishClickListener3(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
