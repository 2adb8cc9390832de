/*
 * Pull-to-refresh and load-more handler for HomeActivity3's list. After it calls loadHomeData,
 * MainMessageHandler case 0 refills pendingList.
 */
package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;

class MainListRefreshListener implements XListView.IXListViewListener {

    final HomeActivity3 activity;

    MainListRefreshListener(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.homeListView.setRefreshTime(CommonUtils.getCurrentTime());
        // Setting itemCount to 0 lets case 3 show the loading view again. pageNumber and pageStart
        // go back to 1, and homeList and pendingList are emptied before the reload.
        activity.itemCount = 0;
        activity.pageNumber = 1;
        activity.pageStart = 1;
        if (activity.homeList != null) {
            activity.homeList.clear();
            activity.homeList = null;
        }
        activity.pendingList.clear();
        if (activity.helper != null) {
            activity.helper.notifyDataSetChanged();
        }
        activity.loadHomeData();
    }

    @Override
    public void onLoadMore() {
        // Unlike refresh, this keeps pendingList, so case 0 appends the next page to it.
        activity.pageNumber++;
        activity.pageStart = 0;
        activity.loadHomeData();
    }
}
