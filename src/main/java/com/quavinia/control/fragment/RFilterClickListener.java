/*
 * Sets SquareActivity1's second filter to "1" and redraws the filter tabs, keeping the current
 * first filter.
 */
package com.quavinia.control.fragment;

import android.view.View;

class RFilterClickListener implements View.OnClickListener {
    final SquareActivity1 activity;

    RFilterClickListener(SquareActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondFilter = "1";
        activity.updateFilterTabs(activity.firstFilter, activity.secondFilter);
    }
}
