/*
 * Copies WXPayEntryActivity's payResult into its resultView for any message; onResp posts an empty
 * message after setting payResult.
 */
package com.talvazo.wxapi;

import android.os.Handler;
import android.os.Message;

class PayResultHandler extends Handler {
    final WXPayEntryActivity activity;

    PayResultHandler(WXPayEntryActivity wxpayentryactivity)
    {
        activity = wxpayentryactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        activity.resultView.setText(activity.payResult);
        super.handleMessage(message);
    }
}
