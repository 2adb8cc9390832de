/*
 * Handles a tap on one pay method row. It resets every selection icon, marks the tapped one,
 * records the method's payType on the activity and submits using the code that matches that type.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.ImageView;

import com.sphwhoney.R;

import unnamed.PayItem;

class PayMethodClickListener implements View.OnClickListener {

    final MyPayActivity activity;
    final ImageView imageView;
    final PayItem option;

    PayMethodClickListener(MyPayActivity activity, ImageView imageView,
                           PayItem option) {
        this.activity = activity;
        this.imageView = imageView;
        this.option = option;
    }

    public void onClick(View v) {


        // All icons in selectViews are reset first so that only the tapped row ends up marked.
        for (int i = 0; i < activity.selectViews.size(); i++) {
            activity.selectViews.get(i).setImageResource(R.drawable.pay_select_);
        }

        imageView.setImageResource(R.drawable.pay_select);
        activity.payType = option.getPayType();

        // payType and the code submitted differ for some methods: 1 sends "1", 2 sends "4", 3
        // sends "2", 4 sends "6" and 5 sends "3". Types 7, 8 and 9 pass through unchanged, and a
        // payType not listed here submits nothing.
        if (activity.payType.equals("1"))
            activity.submitCardPay("1");
        else if (activity.payType.equals("2"))
            activity.submitCardPay("4");
        else if (activity.payType.equals("3"))
            activity.submitCardPay("2");
        else if (activity.payType.equals("4"))
            activity.submitCardPay("6");
        else if (activity.payType.equals("5"))
            activity.submitCardPay("3");
        else if (activity.payType.equals("8"))
            activity.submitCardPay("8");
        else if (activity.payType.equals("7"))
            activity.submitCardPay("7");
        else if (activity.payType.equals("9"))
            activity.submitCardPay("9");


    }
}
