/*
 * Opens PowerActivity from MyTqActivity1 with "from" set to "103", without finishing MyTqActivity1
 * itself.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyTqOpenPowerListener implements View.OnClickListener {
    final MyTqActivity1 activity;

    MyTqOpenPowerListener(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PowerActivity.class);
        intent.putExtra("from", "103");
        activity.startActivity(intent);
    }
}
