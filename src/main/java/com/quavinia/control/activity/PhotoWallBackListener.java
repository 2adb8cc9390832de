/*
 * Closes the photo wall screen when the back button is clicked, by finishing the activity held
 * here.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * 返回按钮的click事件监听器
 */
class PhotoWallBackListener implements View.OnClickListener {

	final PhotoWallActivity activity;

	PhotoWallBackListener(PhotoWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
