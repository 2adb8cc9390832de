/*
 * Turns integer message codes posted to the main thread into UI updates on the account screen.
 * Code 3 shows the progress indicator. Code 0 hides it and fills the adapter, banner image and
 * title from fields the activity already set. Codes 1 and 2 hide it and show a failure toast: 1
 * uses the activity's sourceTag text and 2 uses a fixed message.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class AccountInfoHandler
        extends Handler {

    final AccountActivity1 activity;

    AccountInfoHandler(AccountActivity1 activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.dismissProgress();
                // When products is still null the adapter keeps whatever items it already had, but
                // the banner and title are refreshed anyway.
                if (activity.products != null) {
                    activity.adapter.setItems(activity.products);
                }
                activity.loadImage(activity.bannerImage, activity.extra);
                activity.smText.setText(activity.pageTitle);
                break;

            case 1:
                activity.dismissProgress();
                NewToast.makeText(activity, R.drawable.fail,
                        activity.sourceTag, Toast.LENGTH_SHORT).show();
                break;

            case 2:
                activity.dismissProgress();
                NewToast.makeText(activity, R.drawable.fail,
                        "获取账户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.showProgress();
                break;
        }
    }
}
