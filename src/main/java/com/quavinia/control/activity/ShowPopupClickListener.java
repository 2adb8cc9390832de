/*
 * Calls createPopup on every click and shows the result below the clicked view, offset 30 pixels
 * horizontally and 0 vertically.
 */
package com.quavinia.control.activity;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    ShowPopupClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.createPopup().showAsDropDown(v, 30, 0);
    }
}
