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

        // A new list is filled here and handed over whole, so the UI thread never reads the list
        // cleared or half filled, and a repeated load does not duplicate entries.
        ArrayList<UserInfo> blackList = new ArrayList<UserInfo>();
        ArrayList<UserInfo> list = (ArrayList<UserInfo>) activity.dataLoader.getListsByType(activity.userUuid, "3");
        if (list != null) {
            blackList.addAll(list);
        }
        activity.blackList = blackList;
        activity.handler.sendEmptyMessage(4);
    }
}
