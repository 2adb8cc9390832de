/*
 * Pull-to-refresh and load-more handler for HomeActivity2's list. Refresh sets pageNo and offset
 * to 1 and empties adList and adItems before reloading. Load-more keeps the items and asks for the
 * next page with offset 0.
 */
package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;

class ListRefreshListener implements XListView.IXListViewListener {

    final HomeActivity2 activity;

    ListRefreshListener(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.homeListView.setRefreshTime(CommonUtils.getCurrentTime());
        activity.pageNo = 1;
        activity.offset = 1;
        if (activity.adList != null) {
            activity.adList.clear();
            activity.adList = null;
        }
        activity.adItems.clear();
        if (activity.adapter != null) {
            // The adapter is told about the emptied items before loading, so the list drops the
            // old rows while the new request runs.
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadHomeData();
    }

    @Override
    public void onLoadMore() {
        // Offline no page is asked for, so the page is not moved on.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.pageNo++;
        }
        activity.offset = 0;
        activity.loadHomeData();
    }
}
