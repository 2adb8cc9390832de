/*
 * Performs the UI steps for the codes TJListCallback sends. Code 3 shows progress. Code 0 hides it
 * and binds a new RecommendAdapter over activity.recommendList to recommendListView. Code 1 toasts
 * the server's unusedText, and code 2 toasts a fixed failure text.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.RecommendAdapter;

class TJHandler extends Handler {
    final TJActivity activity;

    TJHandler(TJActivity tjActivity) {
        activity = tjActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, activity.unusedText, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.showProgress();
                break;

            case 0:
                activity.hideProgress();
                // A new adapter is built on each success because the callback replaces
                // recommendList with a new array rather than filling the old one.
                RecommendAdapter adapter = new RecommendAdapter(activity, activity.recommendList);
                activity.recommendListView.setAdapter(adapter);
                break;
        }
    }
}
