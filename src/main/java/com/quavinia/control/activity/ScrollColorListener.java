package com.quavinia.control.activity;

import android.graphics.Color;

import com.quavinia.control.view.MyScrollView;

/**
 * Switches the title bar between a fixed color and transparent as the custom scroll view reports
 * changes.
 */
class ScrollColorListener implements MyScrollView.ScrollListener{

	final UserDetailActivity activity;
	
	ScrollColorListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged(int y) {
		// Only the exact value 1 sets the color; any other value, including 0, clears the
		// background to transparent (color 0).
		if (y == 1) {
			activity.topTitleLayout.setBackgroundColor(Color.parseColor("#fe5858"));
		} else {
			activity.topTitleLayout.setBackgroundColor(0);
		}
	}
	
}
