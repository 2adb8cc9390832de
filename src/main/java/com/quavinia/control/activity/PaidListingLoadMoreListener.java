/*
 * Handles pull-to-refresh and load-more on the paid listing. Refresh resets to page 1 and clears
 * the items, and load more moves the page on while it does not exceed pageToken.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.xListView.XListView.IXListViewListener;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;

/**
 * 加载更多/下拉刷新数据的事件监听器
 */
class PaidListingLoadMoreListener implements IXListViewListener {
	final PaidListingActivity_ activity;

	PaidListingLoadMoreListener(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.listView.setRefreshTime(CommonUtils.getCurrentTime());
		activity.page = 1;
		// Clearing items and setting mode 0 make the next load build a fresh list with the
		// progress dialog shown.
		activity.items.clear();
		activity.mode = 0;
		activity.loadList();
	}

	@Override
	public void onLoadMore() {
		if (TextUtils.isEmpty(activity.pageToken)) {
			Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
		} else {
			// For example, with pageToken "3" and page 3, the page moves to 4 and a load is sent.
			// A later call with page 4 shows the no-more-data toast instead.
			if (activity.page <= Integer.valueOf(activity.pageToken)) {
				// Offline no page is asked for, so the page is not moved on.
				if (NetworkUtils.isNetworkAvailable(activity)) {
					activity.page++;
				}
				activity.loadList();
			} else {
				Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
				activity.listView.stopRefresh();
				activity.listView.stopLoadMore();
			}
		}
	}
}
