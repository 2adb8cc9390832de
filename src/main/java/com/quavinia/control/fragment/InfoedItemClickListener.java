/*
 * Row click handler for InfoedActivity. It ignores clicks while userList is null or empty or the
 * position is negative. Otherwise it stores the clicked UserInfo in currentUser and requests the
 * action for that user's getProvince value. The position is used directly as an index, so it must
 * follow userList's order.
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import unnamed.UserInfo;

class InfoedItemClickListener implements AdapterView.OnItemClickListener {
    final InfoedActivity activity;

    InfoedItemClickListener(InfoedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position,
                            long arg3) {
        if (activity.userList == null || activity.userList.size() == 0) {
            return;
        }
        if (position < 0) {
            return;
        }
        // currentUser must stay set until 401 is handled, because the handler reads it.
        activity.currentUser = activity.userList.get(position);
        if (activity.currentUser != null) {
            activity.requestAction(activity.currentUser.getProvince());
        }
    }
}
