/*
 * Click listener for MyPicsActivity that writes "0" into userSex and then shows the activity's
 * popup window.
 */
package com.quavinia.control.activity;

import android.view.View;

class MyPicsOnClickDisableB implements View.OnClickListener {
    final MyPicsActivity activity;

    MyPicsOnClickDisableB(MyPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userSex = "0";
        activity.showPopupWindow();
    }
}
