/*
 * Updates the title counter whenever a page is selected. Positions start at zero, so the second
 * page of five shows "2/5". The total comes from the same shared list the pager adapter uses for
 * that fromSource.
 */
package com.quavinia.control.activity;

import android.support.v4.view.ViewPager;

import unnamed.SharedLists;

/**
 * Keeps the "n/total" counter in step with the page, over the list that "from" chose.
 */
class PicturesDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final PicturesDetailActivity activity;

	PicturesDetailPageChangeListener(PicturesDetailActivity activity) {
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
		if (activity.fromSource.equals("1"))
			activity.titleNameText.setText(position + 1 + "/" + SharedLists.pendingItems.size());
		else
			activity.titleNameText.setText(position + 1 + "/" + SharedLists.historyItems.size());
	}
}
