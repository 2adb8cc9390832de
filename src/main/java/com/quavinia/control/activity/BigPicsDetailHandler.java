/*
 * Turns the codes from BigPicsVipCallback into UI steps on BigPicsDetailActivity. Code 1 shows
 * loading, and codes 2 and 4 only hide it. Code 3 hides loading and hands the shared
 * SharedLists.listItems and the fetched vipStatus to picAdapter.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;

import unnamed.SharedLists;

class BigPicsDetailHandler extends Handler {
    final BigPicsDetailActivity activity;

    BigPicsDetailHandler(BigPicsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showLoading();
                break;
            case 2:
                activity.dismissLoading();
                break;
            case 3:
                activity.dismissLoading();
                activity.picAdapter.setItems(SharedLists.listItems, activity.vipStatus);
                break;
            case 4:
                activity.dismissLoading();
                break;
        }
        super.handleMessage(msg);
    }
}
