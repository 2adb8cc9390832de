/*
 * Dialog button that accepts the deduction. It closes the dialog, turns the use flag on and
 * continues payment through deductAndPay with the amount that PayResultCallback stored in jqMoney.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

class PayConfirmClickListener implements View.OnClickListener {

    final MyPayActivity activity;
    final Dialog dialog;

    PayConfirmClickListener(MyPayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.useJqMoney = true;
        activity.deductAndPay(activity.jqMoney);
    }
}
