/*
 * Applies EventLoadCallback's results to EventActivity on the handler's thread. Code 0 shows
 * loading, 1 reports a network failure, 2 shows the server message held in title, and 3 loads the
 * helper's URL into helpWebView.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class EventActivityHandler extends Handler {
    final EventActivity activity;

    EventActivityHandler(EventActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.showLoading();
                break;
            case 1:
                activity.hideLoading();
                NewToast toast = NewToast.makeText(activity, R.drawable.fail, "请检查网络，稍后重试", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 2:
                activity.hideLoading();
                // The callback sets title before it sends message 2, so title holds the text for
                // this failure.
                NewToast toast1 = NewToast.makeText(activity, R.drawable.fail, activity.title, Toast.LENGTH_SHORT);
                toast1.show();
                break;
            case 3:
                activity.hideLoading();
                // Nothing is loaded when helper is null or its URL is empty, but loading is still
                // hidden.
                if (activity.helper != null
                        && !TextUtils.isEmpty(activity.helper.getUrl()))
                    activity.helpWebView.loadUrl(activity.helper.getUrl());
                break;
        }
    }
}
