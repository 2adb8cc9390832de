/*
 * Opens UserDetailActivity for the SquareUserInfo this listener was built with. It passes the user
 * id as "tuid" and an empty "from". A null activity makes the click do nothing.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.SquareUserInfo;

class UserDetailFirstListener implements View.OnClickListener {
    final SquareActivity activity;
    final SquareUserInfo item;

    UserDetailFirstListener(SquareActivity activity, SquareUserInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, UserDetailActivity.class);
        // The user is fixed when the listener is built, so a new listener is needed if the shown
        // user changes.
        intent.putExtra("tuid", item.getUserId());
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
