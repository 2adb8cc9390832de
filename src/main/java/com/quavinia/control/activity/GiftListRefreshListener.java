/*
 * Drives paging for the gift list. Pull-down restarts at page 1 with an empty list. Load-more
 * advances the page and requests it while page does not exceed loadMode, the page count stored
 * from the last response.
 */
package com.quavinia.control.activity;

import android.os.Message;

import com.quavinia.control.view.xListView.XListView;

import unnamed.CommonUtils;

class GiftListRefreshListener implements XListView.IXListViewListener {

    final MyGiftActivity activity;

    GiftListRefreshListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // refresh
        activity.giftList.setRefreshTime(CommonUtils.getCurrentTime());
        // The list must be cleared before loading because the callback appends results rather than
        // replacing them.
        activity.page = 1;
        if (activity.gifts != null) {
            activity.gifts.clear();
        }

        activity.loadGifts();
    }

    @Override
    public void onLoadMore() {
        // load more data
        activity.page++;
        // Example: with loadMode 3 and page 3, load-more raises page to 4, so code 5 is sent and
        // no request is made. page then stays at 4.
        if (activity.page > activity.loadMode) {
            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            activity.loadGifts();
        }
    }
}
