/*
 * On a click, this only calls requestPrivacyAction on the picture detail activity, and it keeps no
 * state of its own.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * 操作按钮的click事件监听器
 */
class PicsDetailActionListener implements View.OnClickListener {
	final PicsDetailActivity activity;

	PicsDetailActionListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.requestPrivacyAction();
	}
}
