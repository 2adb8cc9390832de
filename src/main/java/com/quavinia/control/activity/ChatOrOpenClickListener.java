/*
 * Gates the action on VIP status. Without a loaded detailRecord whose vipStatus is exactly "2", it
 * shows the VIP dialog; otherwise it calls followUser with opType "3".
 */
package com.quavinia.control.activity;

import android.view.View;

class ChatOrOpenClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    ChatOrOpenClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.detailRecord == null || !activity.detailRecord.getVipStatus().equals("2")) {
            activity.showVipDialog();
            return;
        }
        // OperationResultCallback calls saveRecord only for opType "1", so this path never saves a
        // record there.
        activity.opType = "3";
        activity.followUser();
    }
}
