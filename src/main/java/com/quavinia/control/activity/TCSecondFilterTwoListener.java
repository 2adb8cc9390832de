/*
 * Sets the activity's sortFilter to "2" and reapplies filtering with the current categoryFilter,
 * so only the sort choice changes.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCSecondFilterTwoListener implements View.OnClickListener {
    final TCActivity activity;

    TCSecondFilterTwoListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.sortFilter = "2";
        activity.applyFilter(activity.categoryFilter, activity.sortFilter);
    }
}
