package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.UserInfo;

/**
 * Loads type "3" entries from the local store off the UI thread, then posts code 4 to redraw.
 */
class BlackInfoLoadThread extends Thread {
    final BlackInfoActivity activity;

    BlackInfoLoadThread(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();

        if (activity.blackList != null) {
            // Clears the list before refilling it, so a repeated load does not duplicate entries.
            activity.blackList.clear();
        }
        ArrayList<UserInfo> list = (ArrayList<UserInfo>) activity.dataLoader.getListsByType(activity.userUuid, "3");
        if (list != null) {
            activity.blackList.addAll(list);
        }
        activity.handler.sendEmptyMessage(4);
    }
}
