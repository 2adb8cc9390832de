/*
 * Click listener for MyPicsActivity that stores "1" in userSex and then opens the activity's popup
 * window.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyPicsOnClickEnable implements View.OnClickListener {
    final MyPicsActivity activity;

    MyPicsOnClickEnable(MyPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userSex = "1";
        activity.showPopupWindow();
    }
}
