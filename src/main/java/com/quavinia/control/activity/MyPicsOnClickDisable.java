/*
 * Click listener for MyPicsActivity that stores "0" in userSex and then opens the activity's popup
 * window.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyPicsOnClickDisable implements View.OnClickListener {
    final MyPicsActivity activity;

    MyPicsOnClickDisable(MyPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userSex = "0";
        activity.showPopupWindow();
    }
}
