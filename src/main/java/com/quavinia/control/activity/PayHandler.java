/*
 * Main-thread handler that drives the payment screen from codes posted by its request callbacks.
 * PayResultCallback posts 4, then 10 on success, 9 on a server error or 8 on a request failure.
 * PayOrderCallback posts 4, then 5 with outTradeNo set, 6 with pendingText set, or 7. Code 1 fills
 * the note text and the pay method list, and codes 2 and 3 show errors. Code 5 branches on payType
 * to hand the order to the chosen payment channel.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class PayHandler
        extends Handler {

    final MyPayActivity activity;

    PayHandler(MyPayActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:

                activity.dismissLoading();


                // The note text is shown, rendered as HTML, only when tagText is "1".
                if (activity.tagText.equals("1")) {
                    String k = activity.noteText;

                    activity.serverTv.setText(Html
                            .fromHtml(activity.noteText));
                }

                // The pay method rows are built only when payItems is not null; otherwise the list
                // stays as it was.
                if (activity.payItems != null) {
                    activity.fillPayItems(activity.payItems);
                }


                break;

            case 2:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail,
                        activity.pendingText, Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail,
                        "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                activity.showLoading();
                break;

            // A failed deduction lookup does not stop payment, whether it is a server error (9) or
            // a request failure (8). Payment continues with no deduction, the same as tapping the
            // cancel button of the coupon dialog.
            case 9:
                activity.dismissLoading();
                activity.jqMoney = "0";
                activity.useJqMoney = false;
                activity.deductAndPay(activity.jqMoney);
                break;

            case 8:
                activity.dismissLoading();
                activity.jqMoney = "0";
                activity.useJqMoney = false;
                activity.deductAndPay(activity.jqMoney);
                break;

            case 7:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail,
                        "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            // Code 6 shows the server text that PayOrderCallback stored when order creation was
            // rejected.
            case 6:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail,
                        activity.pendingText, Toast.LENGTH_SHORT).show();
                break;

            // outTradeNo is the order id from PayOrderCallback. payType was set by
            // PayMethodClickListener when the user picked a method.
            case 5:
                activity.dismissLoading();

                // Types 1 and 3 hand the order id to activity methods, and type 2 does nothing
                // further. A payType with no branch here, such as 4, ends with only the loading
                // view hidden.
                if (activity.payType.equals("1"))
                {
                    activity.onPayCallback(activity.outTradeNo);
                }
                else if (activity.payType.equals("3")) {
                    activity.signAndPay(activity.outTradeNo);
                } else if (activity.payType.equals("2")) {
                    // type 2 needs no further action here
                } else if (activity.payType.equals("5")) // ebao
                {
                    // The EBao screen receives the order id and the amount.
                    Intent intent = new Intent(activity,
                            EBaoActivity.class);
                    intent.putExtra("id", activity.outTradeNo);
                    intent.putExtra("money", activity.money);
                    activity.startActivity(intent);
                } else if (activity.payType.equals("8")) // wap
                {
                    // The wap screen receives the order id, order name, type, time and amount.
                    Intent intent = new Intent(activity, WapActivity.class);
                    intent.putExtra("id", activity.outTradeNo);
                    intent.putExtra("name", activity.typeName);
                    intent.putExtra("type", activity.type);
                    intent.putExtra("time", activity.time);
                    intent.putExtra("money", activity.money);
                    activity.startActivity(intent);
                } else if (activity.payType.equals("7")) // weixin
                {
                    // The installed WeChat app's supported API level must be at least the fixed
                    // threshold. Otherwise a toast reports that this phone does not support WeChat
                    // pay.
                    boolean isPaySupported = activity.wxApi.getWXAppSupportAPI() >= 0x22000001;
                    if (isPaySupported) {
                        activity.sendWxPay(activity.outTradeNo);
                        activity.sendToWx();
                    } else {
                        NewToast
                                .makeText(activity,
                                        R.drawable.fail,
                                        "当前手机不支持微信支付",
                                        Toast.LENGTH_SHORT).show();
                    }
                } else if (activity.payType.equals("9"))
                {
                    activity.startPayTask(activity.outTradeNo);
                }

                break;

            // Code 10 follows a successful deduction lookup. An empty or "0" amount skips the
            // dialog and pays with no deduction, so money "0" goes straight to deductAndPay("0").
            // A value such as "5" opens the coupon dialog instead, and its buttons continue the
            // payment.
            case 10:
                activity.dismissLoading();
                if (TextUtils.isEmpty(activity.jqMoney)
                        || activity.jqMoney.equals("0")) {
                    activity.jqMoney = "0";
                    activity.useJqMoney = false;
                    activity.deductAndPay(activity.jqMoney);
                    return;
                }

                activity.showCouponDialog();

                break;

        }
    }
}
