/*
 * Opens the screen for a tapped black list row. Rows with nickname "5" or "6" open
 * ChatNoticeActivity or ChatLoveActivity, and every other row opens UserDetailActivity. Before the
 * screen starts, updateUnreadAndTime is called for the row. The row's getProvince() value is
 * passed as "tuid", and a result is requested under code 0.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import unnamed.UserInfo;

class BlackInfoItemClickListener implements AdapterView.OnItemClickListener {
    final BlackInfoActivity activity;

    BlackInfoItemClickListener(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty list, a negative position or a null entry leaves the click with no
        // effect.
        if (activity.blackList != null && activity.blackList.size() != 0) {
            if (position >= 0) {
                UserInfo otherInfo = activity.blackList.get(position);
                if (otherInfo != null) {
                    Intent intent;
                    // "5" and "6" mark the notice and love chat entries
                    if (!TextUtils.isEmpty(otherInfo.getNickname())) {
                        if (otherInfo.getNickname().equals("5")) {
                            intent = new Intent(activity, ChatNoticeActivity.class);
                        } else if (otherInfo.getNickname().equals("6")) {
                            intent = new Intent(activity, ChatLoveActivity.class);
                        } else {
                            intent = new Intent(activity, UserDetailActivity.class);
                        }
                    } else {
                        intent = new Intent(activity, UserDetailActivity.class);
                    }
                    // Runs before the screen opens, passing "0" together with the row's
                    // getHometown() and getProvince() values and the current userUuid.
                    activity.dataLoader.updateUnreadAndTime("0", otherInfo.getHometown(), otherInfo.getProvince(), activity.userUuid);
                    intent.putExtra("tuid", otherInfo.getProvince());
                    intent.putExtra("from", "");
                    activity.startActivityForResult(intent, 0);
                }
            }
        }
    }
}
