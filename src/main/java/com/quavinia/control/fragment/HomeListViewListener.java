/*
 * Pull-to-refresh and load-more handler for homeListView. A refresh resets paging (loadCount 0,
 * pageNumber and pageIndex 1), empties pageItems and loadedItems, and reloads both the user list
 * and the recommendations. A load-more sets pageIndex to 0 and loads the user list again.
 */
package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView.IXListViewListener;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;

class HomeListViewListener implements IXListViewListener {
	final HomeActivity1 activity;

	HomeListViewListener(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.homeListView.setRefreshTime(CommonUtils.getCurrentTime());
		activity.loadCount = 0;
		activity.pageNumber = 1;
		activity.pageIndex = 1;
		if (activity.pageItems != null) {
			activity.pageItems.clear();
			activity.pageItems = null;
		}
		activity.loadedItems.clear();
		if (activity.sessionManager != null) {
			// The adapter is told about the emptied list before reloading, so old rows disappear
			// while the requests run.
			activity.sessionManager.notifyDataSetChanged();
		}
		activity.loadUserList();
		activity.loadRecommend();
	}

	@Override
	public void onLoadMore() {
		// After a refresh, two load-mores request page 3.
		// Offline no page is asked for, so the page is not moved on.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.pageNumber++;
		}
		activity.pageIndex = 0;

		activity.loadUserList();
	}
}
