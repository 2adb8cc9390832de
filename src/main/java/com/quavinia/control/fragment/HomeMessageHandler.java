/*
 * Applies HomeActivity's grid load results on the main thread, chosen by msg.what. Code 0 appends
 * dataList to cachedList and builds or refreshes the GridAdapter. Codes 1 and 2 show failure
 * toasts and end both refresh directions. Code 3 shows progress.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.GridAdapter;

class HomeMessageHandler extends Handler {
	final HomeActivity homeActivity;

	HomeMessageHandler(final HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			homeActivity.hideProgress();
			// An offset of 1 creates a new adapter over cachedList. Any other offset appends and
			// notifies, then ends only the refresh matching refreshType: 0 ends the header refresh
			// and 1 ends the footer refresh.
			if (homeActivity.offset == 1) {
				for (int i = 0; i < homeActivity.dataList.size(); i++) {
					homeActivity.cachedList.add(homeActivity.dataList.get(i));
				}
				homeActivity.gridAdapter = new GridAdapter(homeActivity, homeActivity.cachedList, "home");
				homeActivity.homeGrid.setAdapter(homeActivity.gridAdapter);
			} else {
				for (int i = 0; i < homeActivity.dataList.size(); i++) {
					homeActivity.cachedList.add(homeActivity.dataList.get(i));
				}
				// If gridAdapter is null, the rows are still added to cachedList but the refresh
				// indicators are left running.
				if (homeActivity.gridAdapter != null) {
					homeActivity.gridAdapter.notifyDataSetChanged();					
					if (homeActivity.refreshType == 0) {
						homeActivity.refreshView.onHeaderRefreshComplete();
					}
					if (homeActivity.refreshType == 1) {
						homeActivity.refreshView.onFooterRefreshComplete();
					}
				}
			}
		} else if (msg.what == 1) {
			homeActivity.hideProgress();
			// For code 1, the toast text comes from lastKey rather than from a fixed string.
			NewToast.makeText(homeActivity, R.drawable.fail, homeActivity.lastKey, Toast.LENGTH_SHORT).show();
			homeActivity.refreshView.onHeaderRefreshComplete();
			homeActivity.refreshView.onFooterRefreshComplete();
		} else if (msg.what == 2) {			
			homeActivity.hideProgress();
			NewToast.makeText(homeActivity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			homeActivity.refreshView.onHeaderRefreshComplete();
			homeActivity.refreshView.onFooterRefreshComplete();
		}else if (msg.what == 3) {
			// Progress is shown only when offset is 0, so loads at any other offset run without
			// the overlay.
			if (homeActivity.offset == 0)
				homeActivity.showProgress();
		}
	}

}
