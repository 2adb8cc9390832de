/*
 * Each time the spinner selection changes, stores the id of the chosen jobs entry in xxValue, and
 * stores the "99" entry as an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.CategoryInfo;

class ThirdOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    ThirdOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes jobs directly, so the list must be in the same order as the spinner's
        // adapter.
        activity.xxValue = activity.jobs.get(position).getId();
        if (activity.xxValue.equals("99")) {
            activity.xxValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
