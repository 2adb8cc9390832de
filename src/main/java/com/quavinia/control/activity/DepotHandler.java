/*
 * Main-thread handler that applies the outcome of the depot list request. DepotListCallback posts
 * 3 on start, 4 on success, 1 on a server error (with its text in activity.extra) and 2 on a
 * request failure. Every code except 3 hides the loading view before doing its own step.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class DepotHandler
        extends Handler {

    final MyGiftDepotActivity activity;

    DepotHandler(MyGiftDepotActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 1:
                activity.hideLoading();
                if (activity != null) {
                    NewToast.makeText(activity, R.drawable.fail,
                            activity.extra, Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                activity.hideLoading();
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

                // The adapter is given the items only while the screen has not started finishing.
                if (activity.depotAdapter != null && activity != null && !activity.isFinishing()) {
                    activity.depotAdapter.setData(activity.items);
                }

                // The clear layout is hidden as soon as at least one item is loaded. With an empty
                // list its visibility is left as it was.
                if (activity.items.size() > 0) {
                    activity.clearLayout.setVisibility(View.GONE);
                }

                break;
        }
    }
}
