/*
 * Sets the activity's categoryFilter to "2" and reapplies filtering with that category and the
 * current sortFilter, leaving the sort choice unchanged.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFirstFilterTwoListener implements View.OnClickListener {
    final TCActivity activity;

    TCFirstFilterTwoListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.categoryFilter = "2";
        activity.applyFilter(activity.categoryFilter, activity.sortFilter);
    }
}
