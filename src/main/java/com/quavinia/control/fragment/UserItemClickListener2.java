package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.UserInfo;

/**
 * Opens the detail screen for the tapped user.
 */
class UserItemClickListener2 implements AdapterView.OnItemClickListener {

    final HomeActivity activity;

    UserItemClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position,
                            long id) {
        Intent intent2 = new Intent(activity,
                UserDetailActivity.class);
        // The tuid extra is taken from getProvince. The position indexes cachedList directly, so a
        // header row would shift it.
        intent2.putExtra("tuid",
                activity.cachedList.get(position).getProvince());
        intent2.putExtra("from", "");
        activity.startActivity(intent2);
    }
}
