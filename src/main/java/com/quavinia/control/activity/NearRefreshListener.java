/*
 * Handles the list's load-more gesture for NearActivity by moving to the next page until the
 * server's page limit is passed. Pull-to-refresh does nothing.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.xListView.XListView;

import unnamed.NetworkUtils;

class NearRefreshListener implements XListView.IXListViewListener {
    final NearActivity activity;

    NearRefreshListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // 调用下拉更多方法
        if (!TextUtils.isEmpty(activity.searchText)) {
            // Offline no page is asked for, so the page is not moved on.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                activity.pageIndex += 1;
            }
            // searchText holds the server's "m" value and is read as the highest page number. With
            // "3" and pageIndex 3, the index moves to 4 and the no-more-data toast shows. Nothing
            // happens until a first result has set searchText.
            if (activity.pageIndex <= Integer.valueOf(activity.searchText)) {
                activity.loadNearUsers();
            } else {
                Toast.makeText(activity, "没有更多数据了...", Toast.LENGTH_SHORT).show();
                activity.listView.stopLoadMore();
            }
        }
    }
}
