/*
 * Opens UserInformActivity with the current tuid and an empty "from" extra. The clicked view does
 * not affect the target or the extras.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class UserInformClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    UserInformClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInformActivity.class);
        intent.putExtra("tuid", activity.tuid);
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
