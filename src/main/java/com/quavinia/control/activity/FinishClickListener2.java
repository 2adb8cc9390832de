/*
 * Closes the user detail activity on click by calling finish, which leaves the activity and
 * returns to the previous screen.
 */
package com.quavinia.control.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final UserDetailActivity1 activity;

    FinishClickListener2(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
