/*
 * Click listener for MyPicsActivity that sets userSex to "0" before opening the activity's popup
 * window.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyPicsOnClickDisableAlt implements View.OnClickListener {
    final MyPicsActivity activity;

    MyPicsOnClickDisableAlt(MyPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userSex = "0";
        activity.showPopupWindow();
    }
}
