/*
 * Applies the results of MyTqRequestCallback to MyTqActivity1. Code 2 shows loading, codes 0 and 1
 * dismiss it with a toast, and code 3 fills the counts from memberInfo and redraws.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MyTqHandler extends Handler {
    final MyTqActivity1 activity;

    MyTqHandler(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                activity.dismissLoading();
                // title holds either the server's rsttext or the fallback text set by the
                // callback.
                Toast.makeText(activity, activity.title, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.dismissLoading();
                Toast.makeText(activity, "获取特权数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.showLoading();
                break;
            case 3:
                // The three counts are copied before refreshView so the redraw sees the new
                // values, and loading is dismissed last.
                activity.monthCount = activity.memberInfo.getPinCode();
                activity.abCount = activity.memberInfo.getLanguage();
                activity.vipCount = activity.memberInfo.getProxyPort();
                activity.refreshView();
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }
}
