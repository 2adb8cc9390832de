package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.AdlyActivity;

/**
 * Opens AdlyActivity, passing the user's id (getHeaderId) as "tuid" with an empty "from" and the
 * activity's gender.
 */
class OpenAdlyClickListener implements View.OnClickListener{

    private final MineActivity activity;

    OpenAdlyClickListener(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AdlyActivity.class);
        // Throws if userinfo has not yet been set by the user info callback.
        intent.putExtra("tuid", activity.userinfo.getHeaderId());
        intent.putExtra("from", "");
        intent.putExtra("sex", activity.gender);
        activity.startActivity(intent);
    }
}
