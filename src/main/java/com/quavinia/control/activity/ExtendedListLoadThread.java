/*
 * Reads the stored entries of type "3" for the current uuid off the main thread and appends them
 * to blacklist. It then sends 9, so the handler goes on to loadFollowList.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.UserInfo;

class ExtendedListLoadThread extends Thread {
    final ExtendedListView view;

    ExtendedListLoadThread(ExtendedListView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        super.run();
        ArrayList<UserInfo> blackList = (ArrayList) view.adapter.getListsByType(view.uuid, "3");
        // A null result adds nothing, but 9 is still sent.
        if (blackList != null) {
            view.blacklist.addAll(blackList);
        }
        view.handler.sendEmptyMessage(9);
    }
}
