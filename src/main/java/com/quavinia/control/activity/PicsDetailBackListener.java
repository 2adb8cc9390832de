package com.quavinia.control.activity;

import android.view.View;

/**
 * 返回按钮的click事件监听器
 */
class PicsDetailBackListener implements View.OnClickListener {
	/**
	 * Only used to close the activity.
	 */
	final PicsDetailActivity activity;

	PicsDetailBackListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Closes the picture detail page.
		activity.finish();
	}
}
