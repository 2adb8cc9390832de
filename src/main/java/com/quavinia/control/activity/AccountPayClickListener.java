/*
 * Handles a tap on an order row's pay action. Orders whose currency code is "1" open the
 * activity's discount dialog. Any other order launches MyPayActivity for the VIP purchase and logs
 * the tap in the shared event buffer.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.CommonUtils;
import unnamed.OrderRecord;

class AccountPayClickListener implements View.OnClickListener {
    final AccountActivity activity;
    final OrderRecord record;

    AccountPayClickListener(AccountActivity activity, OrderRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" takes the dialog path; every other code goes to the payment
        // screen.
        if (record.getCurrency().equals("1")) {
            activity.showDiscountDialog(record.getAddress(), record.getStatus(), record.getOrderId(),
                    record.getUserId(), record.getPhone(), record.getCreatedAt(), record.getPaidAt(),
                    record.getRemark());
        } else {
            Intent intent = new Intent(activity, MyPayActivity.class);
            intent.putExtra("from", activity.from);
            intent.putExtra("time", record.getUserId());
            intent.putExtra("type", "3");
            intent.putExtra("money", record.getOrderId());
            intent.putExtra("pic", "vip");
            intent.putExtra("typename", "VIP会员");
            activity.startActivity(intent);
            // Entries have the form "letters" + user id + "@" + current time + "#", so user id 42
            // adds "letters42@<time>#" and the "#" closes the entry.
            MyLoveApplication.eventBuffer.append("letters" + record.getUserId() + "@"
                    + CommonUtils.getCurrentTime() + "#");
        }
    }
}
