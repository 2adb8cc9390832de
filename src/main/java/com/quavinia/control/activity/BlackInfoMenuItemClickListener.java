/*
 * Swipe menu click handler: stores the row position in positionIndex and opens the remove dialog
 * for that row's getProvince() id. The creator adds only one menu item, so index is not checked.
 */
package com.quavinia.control.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import unnamed.UserInfo;

class BlackInfoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final BlackInfoActivity activity;

    BlackInfoMenuItemClickListener(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.positionIndex = position;
        UserInfo other = activity.blackList.get(position);
        activity.showRemoveDialog(other.getProvince());
    }
}
