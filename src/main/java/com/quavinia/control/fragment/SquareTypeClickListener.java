/*
 * Sets secondFilter to "2" and has SquareActivity1 redraw its filter tabs, keeping firstFilter as
 * it is.
 */
package com.quavinia.control.fragment;

import android.view.View;

class SquareTypeClickListener implements View.OnClickListener {
	final SquareActivity1 activity;

	SquareTypeClickListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.secondFilter = "2";
		activity.updateFilterTabs(activity.firstFilter, activity.secondFilter);
	}
}
