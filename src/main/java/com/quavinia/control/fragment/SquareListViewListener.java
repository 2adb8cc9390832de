package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView.IXListViewListener;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;

/**
 * Pull-to-refresh and load-more for the square list.
 */
class SquareListViewListener implements IXListViewListener {
	final SquareActivity1 activity;

	SquareListViewListener(SquareActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.listView.setRefreshTime(CommonUtils.getCurrentTime());
		// pendingItems must be non-null here.
		activity.pendingItems.clear();
		activity.adapter.notifyDataSetChanged();
		activity.selectedTab = 0;
		activity.page = 1;
		// Uses type "1", so the reset is done by hand above rather than by SquareLoadCallback.
		activity.loadList("1");
	}

	@Override
	public void onLoadMore() {
		// Each load-more asks for the next page. After a refresh, two load-mores request page 3.
		// Offline no page is asked for, so the page is not moved on.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.page++;
		}

		activity.loadList("1");
	}
}
