/*
 * Opens AccountActivity from MyTqActivity1 with "from" set to "7", without finishing MyTqActivity1
 * itself.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyTqOpenAccountListener implements View.OnClickListener {
    final MyTqActivity1 activity;

    MyTqOpenAccountListener(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("from", "7");
        activity.startActivity(intent);
    }
}
