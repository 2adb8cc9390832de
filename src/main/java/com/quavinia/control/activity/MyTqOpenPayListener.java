/*
 * Opens MyPayActivity with fixed extras: from "152", time "90", type "4", pic "tq" and a typename.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyTqOpenPayListener implements View.OnClickListener {
    final MyTqActivity1 activity;

    MyTqOpenPayListener(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyPayActivity.class);
        intent.putExtra("from", "152");
        intent.putExtra("time", "90");
        intent.putExtra("type", "4");
        // "money" takes the activity's height field as it stands at click time.
        intent.putExtra("money", activity.height);
        intent.putExtra("pic", "tq");
        intent.putExtra("typename", "优惠套餐");
        activity.startActivity(intent);
    }
}
