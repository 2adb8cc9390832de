/*
 * Opens GiftActivity with the activity's tuid and "from" set to "2". tuid is read when the click
 * happens, not when the listener is constructed.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class GiftActivityClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    GiftActivityClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GiftActivity.class);
        intent.putExtra("tuid", activity.tuid);
        intent.putExtra("from", "2");
        activity.startActivity(intent);
    }
}
