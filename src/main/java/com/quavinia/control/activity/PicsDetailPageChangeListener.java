/*
 * Updates the title counter when the pager selects a page; the scroll callbacks do nothing.
 */
package com.quavinia.control.activity;

import android.support.v4.view.ViewPager;

import com.quavinia.control.base.MyLoveApplication;

/**
 * ViewPager改变滚动状态的事件监听
 */
class PicsDetailPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final PicsDetailActivity activity;

	PicsDetailPageChangeListener(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

		// arg0 + 1 is added as numbers before the string joins, and positions start at zero, so
		// the third of 8 pictures shows "3/8".
		activity.titleNameText.setText(arg0 + 1 + "/"
				+ MyLoveApplication.getInstance().items.size());
	}
}
