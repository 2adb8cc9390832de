/*
 * Dialog button that declines the deduction. It closes the dialog, sets the deduction amount to
 * "0" with the use flag off, and continues payment through deductAndPay, exactly as PayHandler
 * does when the lookup fails.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;

class PayCancelClickListener implements View.OnClickListener {

    final MyPayActivity activity;
    final Dialog dialog;

    PayCancelClickListener(MyPayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.jqMoney = "0";
        activity.useJqMoney = false;
        activity.deductAndPay(activity.jqMoney);
    }
}
