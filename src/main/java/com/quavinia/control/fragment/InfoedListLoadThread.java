package com.quavinia.control.fragment;

import java.util.ArrayList;

import unnamed.UserInfo;

/**
 * Reloads userList from chatTracker with type "2", then signals the handler with message 4.
 */
class InfoedListLoadThread extends Thread
{
    final InfoedActivity activity;
    InfoedListLoadThread(InfoedActivity activity)
    {
        this.activity = activity;

    }
    @Override
    public void run() {
        super.run();
        // A new list is filled here and handed over whole, so the UI thread never reads the list
        // cleared or half filled.
        ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
        ArrayList<UserInfo> list = (ArrayList<UserInfo>) activity.chatTracker
                .getListsByType(activity.uuid, "2");
        if (list != null) {
            userList.addAll(list);
        }
        activity.userList = userList;
        activity.handler.sendEmptyMessage(4);
    }
}
