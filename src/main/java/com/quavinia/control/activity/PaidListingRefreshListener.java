/*
 * Handles pull-to-refresh and load-more for the paid listing. It resets or advances activity.page
 * and calls loadList, using pageToken from the last response as the upper page bound.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.xListView.XListView;

import unnamed.NetworkUtils;

class PaidListingRefreshListener implements XListView.IXListViewListener {
    final PaidListingActivity activity;

    PaidListingRefreshListener(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.listView.setRefreshTime(unnamed.CommonUtils.getCurrentTime());
        // Resetting page, clearing items and setting mode to 0 makes the reload start from page 1,
        // with the progress dialog shown.
        activity.page = 1;
        activity.items.clear();
        activity.mode = 0;
        activity.loadList();
    }

    @Override
    public void onLoadMore() {
        // Without a pageToken from a previous response there is no bound to page against, so
        // loading stops here.
        if (TextUtils.isEmpty(activity.pageToken)) {
            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT)
                    .show();
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();

        } else if (activity.page <= Integer.valueOf(activity.pageToken)) {
            // Offline no page is asked for, so the page is not moved on.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The comparison uses page before it is incremented. With pageToken "3", a call at
                // page 3 still passes and moves page to 4; the next call then reports that there
                // is no more data.
                activity.page++;
            }
            activity.loadList();
        } else {
            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT)
                    .show();
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        }
    }

}
