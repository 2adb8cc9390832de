/*
 * Sets the activity's categoryFilter to "0" and reapplies filtering with that category and the
 * current sortFilter, leaving the sort choice unchanged.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFirstFilterZeroListener implements View.OnClickListener {
    final TCActivity activity;

    TCFirstFilterZeroListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.categoryFilter = "0";
        activity.applyFilter(activity.categoryFilter, activity.sortFilter);
    }
}
