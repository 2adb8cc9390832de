package com.quavinia.control.fragment;

import java.util.ArrayList;

import unnamed.UserInfo;

/**
 * Reloads userList from chatTracker with type "1", then signals the handler with message 4.
 */
class InfoListLoadThread extends Thread
{
    final InfoActivity activity;

    InfoListLoadThread(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void run() {
        super.run();
        // Clearing and refilling happen off the UI thread, so the handler must copy the list
        // before showing it.
        if (activity.userList != null) {
            activity.userList.clear();
        }
        ArrayList<UserInfo> list = (ArrayList<UserInfo>) activity.chatTracker.getListsByType(activity.uuid, "1");
        if (list != null) {
            // This throws if userList is null, even though the clear above allows for that.
            activity.userList.addAll(list);
        }
        activity.handler.sendEmptyMessage(4);
    }
}
