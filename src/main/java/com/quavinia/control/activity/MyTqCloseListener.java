/*
 * Click listener that closes MyTqActivity1 by calling finish on it when the view is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyTqCloseListener implements View.OnClickListener {
    final MyTqActivity1 activity;

    MyTqCloseListener(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
