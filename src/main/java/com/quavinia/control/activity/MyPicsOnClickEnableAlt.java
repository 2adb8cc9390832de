/*
 * Click listener for MyPicsActivity that sets userSex to "1" before opening the activity's popup
 * window.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyPicsOnClickEnableAlt implements View.OnClickListener {
    final MyPicsActivity activity;

    MyPicsOnClickEnableAlt(MyPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userSex = "1";
        activity.showPopupWindow();
    }
}
