/*
 * Toggles the title and bottom bars on each click, using isFirstLoad as the flag that records
 * whether they are visible.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * 切换标题栏和底部栏显示的事件监听
 */
class PicsDetailToggleListener implements View.OnClickListener {
	final PicsDetailActivity activity;

	PicsDetailToggleListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// true means the bars are showing, so a click hides them and sets the flag to false; the
		// next click shows them again and sets it back to true.
		if (activity.isFirstLoad) {
			activity.titleLayout.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.GONE);
			activity.isFirstLoad = false;
		} else {
			activity.titleLayout.setVisibility(View.VISIBLE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.isFirstLoad = true;
		}
	}
}
