/*
 * Performs, on the handler's thread, the UI steps for messages that TCListCallback,
 * TCPublishCallback and TCBeanCallback send to TCActivity. List codes 1, 2, 3 and 8 hide progress
 * and end the list's refresh and load-more states. Code 4 shows progress, publish codes 5 to 7
 * toast the outcome, and 200, 300 and 400 follow the bean request. The data shown comes from
 * activity fields such as items, pendingItems and placeholderText, which the callback set before
 * sending the message.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ActionResult;

class TCHandler extends Handler {
    final TCActivity activity;

    TCHandler(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                activity.hideProgress();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // Code 1: an empty or null page adds nothing and leaves counter unchanged.
                // Otherwise each item of the page is appended to pendingItems and counter is
                // raised by one here as well. For example, 10 shown rows plus a page of 10 gives
                // 20 rows. The adapter is given pendingItems in either case.
                if (activity.items == null || activity.items.size() == 0) {
                    NewToast.makeText(activity, R.drawable.fail, "无更多偶遇用户", Toast.LENGTH_SHORT).show();
                } else {
                    for (int j = 0; j < activity.items.size(); j++) {
                        activity.pendingItems.add(activity.items.get(j));
                    }

                    activity.counter = 1 + activity.counter;
                }
                activity.adapter.setItems(activity.pendingItems);
                break;

            case 2:
                activity.hideProgress();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                NewToast.makeText(activity, R.drawable.fail, activity.placeholderText, Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.hideProgress();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                activity.showProgress();
                break;

            case 5:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.suc, "发布成功", Toast.LENGTH_SHORT).show();
                break;

            case 6:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, activity.placeholderText, Toast.LENGTH_SHORT).show();
                break;

            case 7:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 200:
                activity.hideProgress();
                activity.loadLoginInfo();
                break;

            case 300:
                activity.hideProgress();
                activity.loadLoginInfo();
                break;

            case 400:
                activity.hideProgress();
                // Code 400: a status of "1" reloads login info, and any other status asks the user
                // to upload an avatar.
                if (((ActionResult) message.obj).getStatus().equals("1")) {
                    activity.loadLoginInfo();
                } else {
                    activity.showUploadAvatarDialog();
                }
                break;

            case 8:
                activity.hideProgress();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // Code 8, sent for rstcode "2" by TCListCallback, resets counter to 0 and
                // pageIndex to 1. It then redraws the kept pendingItems and shows the VIP dialog.
                activity.counter = 0;
                activity.pageIndex = 1;
                activity.adapter.setItems(activity.pendingItems);
                activity.showVipDialog();
                break;

        }
    }
}
