/*
 * Drives NearActivity's loading dialog, list and location client from codes sent by
 * NearLocationListener and NearRequestCallback. A location fix (3) stops the client and starts the
 * first nearby-users request. Request start (3000) shows the dialog, and a page result (1) is
 * appended to loadedUsers. Rejection (6) or failure (9) ends the load-more state and shows a
 * toast. Codes 4 and 3000 both show the dialog, and 5 only dismisses it.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NearHandler extends Handler {
    final NearActivity activity;

    NearHandler(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // 获取数据成功
                activity.dismissLoadingDialog();
                // stopLoadMore runs even when the page came back empty, so the list leaves its
                // loading-more state either way.
                activity.listView.stopLoadMore();
                if (activity.nearUsers == null || activity.nearUsers.size() == 0) {
                    // 没有获取数据
                } else {
                    // Pages accumulate: each new nearUsers batch is copied onto the end of
                    // loadedUsers, and the whole list is handed to the adapter.
                    for (int i = 0; i < activity.nearUsers.size(); i++) {
                        activity.loadedUsers.add(activity.nearUsers.get(i));
                    }
                    activity.nearAdapter.setData(activity.loadedUsers);
                }
                break;
            case 3:
                // 定位成功
                activity.dismissLoadingDialog();
                // 结束定位
                if (activity.locationClient != null) {
                    activity.locationClient.stop();
                }
                // pendingCount acts as a one-shot flag. Only the first fix, while the count is
                // still 0, requests users, and later fixes just dismiss the dialog and stop the
                // client.
                if (activity.pendingCount == 0) {
                    activity.pendingCount += 1;
                    // 根据经纬度请求网络获取附近的人
                    activity.loadNearUsers();
                }
                break;
            case 4:
                activity.showLoadingDialog();
                break;
            case 5:
                activity.dismissLoadingDialog();
                break;
            case 6:
                activity.dismissLoadingDialog();
                activity.listView.stopLoadMore();
                // loadingInfo holds the server's rsttext, which NearRequestCallback sets before
                // sending 6.
                Toast.makeText(activity, activity.loadingInfo, Toast.LENGTH_SHORT).show();
                break;
            case 9:
                activity.dismissLoadingDialog();
                activity.listView.stopLoadMore();
                Toast.makeText(activity, "获取数据数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 3000:
                activity.showLoadingDialog();
                break;
            default:
                break;
        }
    }
}
