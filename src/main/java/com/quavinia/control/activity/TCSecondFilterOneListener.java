/*
 * Sets the activity's sortFilter to "1" and reapplies filtering with the current categoryFilter,
 * so only the sort choice changes.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCSecondFilterOneListener implements View.OnClickListener {
    final TCActivity activity;

    TCSecondFilterOneListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.sortFilter = "1";
        activity.applyFilter(activity.categoryFilter, activity.sortFilter);
    }
}
