/*
 * Pull-to-refresh and load-more callbacks for LoveListActivity's list. Both end the indicators at
 * once without fetching data, and only a refresh updates the displayed time.
 */
package com.quavinia.control.activity;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;

class LoveListRefreshListener implements XListView.IXListViewListener {

	final LoveListActivity loveListActivity;
	
	LoveListRefreshListener(LoveListActivity loveListactivity){
		this.loveListActivity = loveListactivity;
	}
	
	@Override
	public void onRefresh() {
		loveListActivity.loveListView.setRefreshTime(CommonUtils.getCurrentTime());
		loveListActivity.loveListView.stopRefresh();
		loveListActivity.loveListView.stopLoadMore();
	}

	@Override
	public void onLoadMore() {
		loveListActivity.loveListView.stopRefresh();
		loveListActivity.loveListView.stopLoadMore();
	}

}
