/*
 * Opens UserDetailActivity for the tapped row. It passes the uid of the recommendList entry at the
 * tapped position as "tuid", plus an empty "from" extra. The position indexes recommendList
 * directly.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TJItemClickListener implements AdapterView.OnItemClickListener {
    final TJActivity activity;

    TJItemClickListener(TJActivity tjActivity) {
        activity = tjActivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i1, long l1) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("tuid", activity.recommendList.get(i1).getUid());
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
