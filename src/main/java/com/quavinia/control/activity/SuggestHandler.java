/*
 * Runs the UI side of the feedback request on the handler's thread, keyed by the what codes
 * SuggestCallback sends. Code 3 shows the loading dialog. Code 0 hides it, toasts success and
 * closes the activity. Code 1 toasts activity.tempValue.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SuggestHandler extends Handler {
    final SuggestActivity activity;

    SuggestHandler(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.suc, "2131296276" + "平台感谢您的积极参与", Toast.LENGTH_SHORT)
                        .show();
                activity.finish();
                break;

            case 1:
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.tempValue, Toast.LENGTH_SHORT).show();
                break;

            // Code 2 means the request itself failed, so there is no server text and a fixed
            // failure message is toasted.
            case 2:
                activity.dismissLoadingDialog();
                NewToast.makeText(activity, R.drawable.fail, "意见反馈失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.showLoadingDialog();
                break;
        }
    }
}
