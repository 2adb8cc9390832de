/*
 * Connects the pull-to-refresh list to SearchActivity: a refresh restarts paging from an empty
 * list, while load-more just requests the next page.
 */
package com.quavinia.control.fragment;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;

class SearchListViewListener implements XListView.IXListViewListener{

    private final SearchActivity activity;

    SearchListViewListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //更新最后刷新时间
        activity.listView.setRefreshTime(CommonUtils.getCurrentTime());
        //加载数据
        activity.pageIndex = 1;
        // The list is emptied and the adapter notified first, so the old rows vanish before the
        // new request.
        activity.listItems.clear();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        // loadOffset 0 makes the request show the loading dialog and makes its first page rebuild
        // the adapter.
        activity.loadOffset = 0;
        activity.requestSearchList();
    }

    @Override
    public void onLoadMore() {
        activity.requestSearchList();
    }
}
