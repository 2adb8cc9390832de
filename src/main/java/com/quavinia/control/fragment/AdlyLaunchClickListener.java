/*
 * Dialog button handler that opens AdlyActivity from the InfoActivity it was built with. It passes
 * the activity's userSex as the "sex" extra and an empty "from" extra, and it ignores which button
 * was pressed.
 */
package com.quavinia.control.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class AdlyLaunchClickListener implements DialogInterface.OnClickListener
{
    final InfoActivity activity;

    AdlyLaunchClickListener(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        Intent intent = new Intent(activity, AdlyActivity.class);
        intent.putExtra("sex", activity.userSex);
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
