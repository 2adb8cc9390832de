/*
 * Opens UserDetailActivity for a tapped nearby user, passing that user's getFromAccount value as
 * "tuid" and an empty "from".
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.TransferRecord;

class NearItemClickListener implements AdapterView.OnItemClickListener {
    final NearActivity activity;

    NearItemClickListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 根据坐标获取数据
        Intent intent = new Intent(activity, UserDetailActivity.class);
        // Positions are offset by one against loadedUsers, so position 1 opens index 0 and
        // position 3 opens index 2.
        intent.putExtra("tuid", activity.loadedUsers.get(position - 1).getFromAccount());
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
