/*
 * Click listener that opens UserDetailActivity for the user stored by ConfigCallback, passing its
 * id as "tuid" and an empty "from". userInfo must be set before any click, since it is
 * dereferenced directly.
 */
package com.quavinia.control.base;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class OpenUserDetailListener implements View.OnClickListener{
    final MainLoveActivity activity;

    OpenUserDetailListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v){
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("tuid", activity.userInfo.getId());
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
