/*
 * Listens to the big picture pager's page changes and ignores all of them. Every callback is
 * empty, so scrolling or selecting a page changes no state in the activity it holds.
 */
package com.quavinia.control.activity;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the big picture pager; the pages need nothing done when one is selected.
 */
class BigPicsPageChangeListener implements ViewPager.OnPageChangeListener {
	final BigPicsDetailActivity activity;

	BigPicsPageChangeListener(BigPicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
