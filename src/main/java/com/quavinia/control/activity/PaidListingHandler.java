/*
 * Applies paid-listing results on the handler's thread. Code 0 shows progress, codes 1 and 2
 * report errors, and code 3 refreshes the list and the rank text. Every non-progress case stops
 * the list's refresh and load-more indicators so they do not keep spinning.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class PaidListingHandler extends Handler {
    final PaidListingActivity activity;

    PaidListingHandler(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 0:
                activity.showProgress();
                break;
            case 1:
                activity.dismissProgress();

                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                NewToast.makeText(
                        activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();

                break;
            case 2:
                activity.dismissProgress();

                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // nameFilter carries the server error text stored by PaidListingDataCallback.
                NewToast.makeText(activity, R.drawable.fail,
                        activity.nameFilter, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.dismissProgress();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // mode 1 keeps later page loads from showing the progress dialog, and lastKey "1"
                // allows the detail click to proceed.
                activity.mode = 1;
                activity.lastKey = "1";
                // The adapter receives the whole accumulated items list, not just the latest page.
                activity.adapter.setItems(
                        activity.items, activity.sexFilter);

                if (!TextUtils.isEmpty(activity.pageKey)) {

                    // pageKey must be numeric, otherwise Integer.valueOf throws; an empty pageKey
                    // takes the outer else branch instead.
                    int token = Integer.valueOf(activity.pageKey);
                    // For example, "3" gives the near-the-top message, "-1" gives the invitation
                    // text, and "15" or "0" give the low-exposure message.
                    if (token > 0 && token < 10) {
                        activity.paidDecText.setText("您当前是第"
                                + token + "位明星用户，再往前一点就成为“大明星”了噢 ");
                        activity.clickText.setText("提升排名");

                    } else if (activity.pageKey.equals("-1")) {
                        activity.paidDecText
                                .setText("成为明星用户，获得更多曝光，更多异性青睐。");
                        activity.clickText.setText("我要当明星");

                    } else {
                        activity.paidDecText.setText("您当前是第"
                                + token + "位明星用户，曝光还有点少噢 ");
                        activity.clickText.setText("提升排名");

                    }
                } else {
                    // An empty rank is treated the same as "-1".
                    activity.paidDecText
                            .setText("成为明星用户，获得更多曝光，更多异性青睐。");
                    activity.clickText.setText("我要当明星");

                }

                break;

            default:
                break;
        }
    }

}
