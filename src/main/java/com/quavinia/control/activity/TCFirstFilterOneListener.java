/*
 * Sets the activity's categoryFilter to "1" and reapplies filtering with that category and the
 * current sortFilter, leaving the sort choice unchanged.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFirstFilterOneListener implements View.OnClickListener {
    final TCActivity activity;

    TCFirstFilterOneListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.categoryFilter = "1";
        activity.applyFilter(activity.categoryFilter, activity.sortFilter);
    }
}
