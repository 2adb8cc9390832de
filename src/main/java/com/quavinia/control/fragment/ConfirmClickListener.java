/*
 * Click handler for HomeActivity3's gift dialog. It reloads the ad list and closes the dialog. If
 * AlertCallback has set pendingRefresh, it then opens HongniangActivity.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HongniangActivity;

class ConfirmClickListener implements View.OnClickListener {

    final HomeActivity3 activity;

    ConfirmClickListener(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAdList();
        activity.giftDialog.dismiss();
        if (activity.pendingRefresh) {
            Intent intent = new Intent(activity, HongniangActivity.class);
            activity.startActivity(intent);
        }
    }
}
