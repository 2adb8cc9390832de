/*
 * Sets SquareActivity1's first filter to "1" and redraws the filter tabs, keeping the current
 * second filter.
 */
package com.quavinia.control.fragment;

import android.view.View;

class OneFilterClickListener implements View.OnClickListener {
    final SquareActivity1 activity;

    OneFilterClickListener(SquareActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstFilter = "1";
        activity.updateFilterTabs(activity.firstFilter, activity.secondFilter);
    }
}
