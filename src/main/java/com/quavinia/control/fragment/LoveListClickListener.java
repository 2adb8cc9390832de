/*
 * Opens LoveListActivity from SquareActivity on each click. It passes no extras, checks nothing
 * and records no event.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.LoveListActivity;

class LoveListClickListener implements View.OnClickListener {
    final SquareActivity activity;

    LoveListClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoveListActivity.class);
        activity.startActivity(intent);
    }
}
