/*
 * On a click, this only calls sendSettingRequest on the picture detail activity.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * 按钮的click事件监听器
 */
class PicsDetailReloadListener implements View.OnClickListener {
	final PicsDetailActivity activity;

	PicsDetailReloadListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.sendSettingRequest();
	}
}
