package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.UserDetailActivity;

import unnamed.UserInfo;

/**
 * Opens the detail page for the clicked entry of listUsers, using its getProvince value as "tuid".
 */
class UserItemClickListener3 implements AdapterView.OnItemClickListener{

    private final MineActivity activity;

    UserItemClickListener3(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes listUsers directly, so the adapter must be backed by that same list.
        UserInfo info = activity.listUsers.get(i);
        // This check comes after activity was already dereferenced above, so it never guards that
        // access.
        if(activity != null){
            Intent intent = new Intent(activity, UserDetailActivity.class);
            intent.putExtra("tuid", info.getProvince());
            intent.putExtra("from", "");
            activity.startActivity(intent);
        }
    }
}
