/*
 * Runs the Alipay SDK PayTask.pay call for the given order string on its own thread instead of the
 * caller's. The value pay returns is not kept anywhere.
 */
package com.quavinia.control.activity;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread {

    final MyPayActivity activity;
    final String payInfo;

    AlipayThread(MyPayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    public void run() {
        PayTask alipay = new PayTask(activity);
        alipay.pay(payInfo);

    }
}
