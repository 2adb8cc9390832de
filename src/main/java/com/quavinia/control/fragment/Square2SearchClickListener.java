/*
 * Click handler that opens SearchActivity from SquareActivity2. Unlike SquareSearchClickListener,
 * it writes nothing to eventBuffer.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

class Square2SearchClickListener implements View.OnClickListener {
	final SquareActivity2 activity;

	Square2SearchClickListener(SquareActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}
}
