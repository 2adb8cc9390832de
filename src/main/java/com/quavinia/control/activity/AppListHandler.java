/*
 * Applies the codes posted by AppListCallback to ApplistActivity. Code 0 shows the loading
 * indicator. Codes 1 and 2 hide it and toast a fixed or a server-supplied message. Code 3 hides it
 * and binds the fetched appList to appListView through a new AppListAdapter.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import unnamed.AppListAdapter;

class AppListHandler extends Handler {
    final ApplistActivity activity;

    AppListHandler(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.showLoading();
                break;
            case 1:
                activity.hideLoading();
                Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                Toast.makeText(activity, activity.pendingText, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.hideLoading();
                // appList was written by AppListCallback just before it posted 3.
                AppListAdapter adapter = new AppListAdapter(activity, activity.appList);
                activity.appListView.setAdapter(adapter);
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
