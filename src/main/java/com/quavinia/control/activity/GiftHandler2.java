/*
 * Main-thread handler for the paged gift list. GiftListCallback3 posts 3 on start, 4 on success, 1
 * on a server error and 2 on a request failure, and GiftListRefreshListener posts 5 when paging
 * runs past the last page. Every code except 3 ends the list's pull-to-refresh and load-more
 * indicators, so the list can accept a new gesture afterwards.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GiftHandler2
        extends Handler {

    final MyGiftActivity activity;

    GiftHandler2(MyGiftActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            // Code 1 shows the server message that the callback left in extra.
            case 1:
                activity.hideLoading();
                activity.giftList.stopRefresh();
                activity.giftList.stopLoadMore();
                if (activity != null) {
                    NewToast.makeText(activity, R.drawable.fail,
                            activity.extra, Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                activity.hideLoading();
                activity.giftList.stopRefresh();
                activity.giftList.stopLoadMore();
                if (activity != null) {
                    NewToast.makeText(activity, R.drawable.fail,
                            "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                activity.showLoading();
                break;

            case 4:
                activity.hideLoading();
                activity.giftList.stopRefresh();
                activity.giftList.stopLoadMore();
                if (activity.giftAdapter != null && activity != null && !activity.isFinishing()) {
                    activity.giftAdapter.setData(activity.gifts);
                }

                // lastGiftId holds the response's score value as text, and that value is what the
                // total label shows.
                activity.totalText.setText(activity.lastGiftId);
                break;

            // Code 5 arrives with no request in flight, so the loading view is left alone, and the
            // toast uses the success icon rather than the failure one.
            case 5:
                activity.giftList.stopRefresh();
                activity.giftList.stopLoadMore();
                NewToast.makeText(activity, R.drawable.suc, "没有更多数据了",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
