/*
 * Drives SquareActivity1's paged list and publish actions from message codes. Code 4 shows the
 * loading dialog and 1 appends a fetched page. Codes 2 and 3 report a fetch failure, 5 to 7 report
 * a publish result, and 8 resets paging and opens the VIP dialog. Cases 1, 2, 3 and 8 stop both
 * the pull-to-refresh and load-more animations, so the list can be pulled again. Fetched rows
 * build up in pendingItems, and cases 1 and 8 hand that whole list to the adapter.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SquareOneHandler extends Handler {
    final SquareActivity1 activity;

    SquareOneHandler(SquareActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // 请求数据成功
                activity.dismissLoadingDialog();
                // 结束上下拉动画
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // A null or empty page shows a "no more users" toast and leaves selectedTab
                // unchanged, but the adapter is still refreshed below.
                if (activity.items == null || activity.items.size() == 0) {
                    NewToast.makeText(activity, R.drawable.fail, "无更多偶遇用户", Toast.LENGTH_SHORT).show();
                } else {

                    for (int i = 0; i < activity.items.size(); i++) {
                        activity.pendingItems.add(activity.items.get(i));
                    }

                    // selectedTab grows by one for each non-empty page appended, for example from
                    // 0 to 1 after the first batch.
                    activity.selectedTab = activity.selectedTab + 1;
                }
                activity.adapter.setItems(activity.pendingItems);
                break;
            case 2:
                // 请求数据失败
                activity.dismissLoadingDialog();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // The failure text for cases 2 and 6 is read from the userSex field.
                NewToast.makeText(activity, R.drawable.fail, activity.userSex, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // 请求数据失败
                activity.dismissLoadingDialog();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();

                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // 开始请求数据
                activity.showLoadingDialog();
                break;
            case 5:
                // 发布成功
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.suc, "发布成功", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                // 发布失败
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.userSex, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                // 发布失败
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.fail, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                activity.dismissLoadingDialog();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                // selectedTab goes back to 0 and page to 1, but pendingItems is kept, so rows
                // loaded earlier are redrawn before the VIP dialog appears.
                activity.selectedTab = 0;
                activity.page = 1;
                activity.adapter.setItems(activity.pendingItems);
                activity.showVipDialog();
                break;
            default:
                break;
        }
    }
}
