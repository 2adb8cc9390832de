/*
 * Applies payment outcomes sent by PayCallback: code 4 shows loading, and codes 5–7 hide it and
 * then report success, a server error or a transport failure.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class PayHandler2 extends Handler {
    final OuFeiPayActivity activity;

    PayHandler2(OuFeiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                activity.showLoading();
                break;
            case 5:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.suc, "提交成功", Toast.LENGTH_SHORT)
                        .show();
                // Only a successful submission closes the payment screen; both failure codes leave
                // it open so the user can retry.
                activity.finish();
                break;
            // Shows the server's error text, which PayCallback stores in moenyId before
            // sending this code.
            case 6:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail,
                        activity.moenyId, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                activity.hideLoading();
                // Used when the request itself failed, so there is no server text and a fixed
                // message is shown.
                NewToast.makeText(activity, R.drawable.fail, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
