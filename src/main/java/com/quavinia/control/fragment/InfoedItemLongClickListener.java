/*
 * Long-press handler that stores the pressed position in pageIndex and calls youAskedHe with that
 * row's getProvince value. Returning true consumes the event, so no ordinary click follows the
 * long press.
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import unnamed.UserInfo;

class InfoedItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final InfoedActivity activity;
    InfoedItemLongClickListener(InfoedActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long arg3) {

        activity.pageIndex = position;
        UserInfo user = activity.userList.get(position);
        activity.youAskedHe(user.getProvince());
        return true;
    }
}
