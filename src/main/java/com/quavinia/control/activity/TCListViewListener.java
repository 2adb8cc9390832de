/*
 * Connects the XListView's refresh and load-more gestures to TCActivity.loadList with mode "1". A
 * refresh stamps the refresh time, clears the shown rows, and resets counter to 0 and pageIndex to
 * 1. A load-more moves pageIndex on by one.
 */
package com.quavinia.control.activity;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;

class TCListViewListener implements XListView.IXListViewListener {
    final TCActivity activity;

    TCListViewListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onRefresh() {
        activity.listView.setRefreshTime(CommonUtils.getCurrentTime());
        activity.pendingItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.counter = 0;
        activity.pageIndex = 1;
        activity.loadList("1");
    }

    public void onLoadMore() {
        // Offline no page is asked for, so the page is not moved on.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.pageIndex = 1 + activity.pageIndex;
        }
        activity.loadList("1");
    }
}
