/*
 * On click, asks the activity for a popup window and drops it down under the clicked view, offset
 * 30 pixels to the right.
 */
package com.quavinia.control.activity;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    PopupClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createPopupWindow().showAsDropDown(v, 30, 0);
    }
}
