// Stand-in for PayTask of the Alipay SDK: every payment ends cancelled by the user (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * payInfo is ignored and no payment screen opens, unlike the real SDK.
     */
    public String pay(String payInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
