/*
 * Each time the spinner selection changes, stores the id of the chosen provinces entry in xzValue,
 * and turns the "99" entry into an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.NamedValue;

class FirstOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    FirstOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes provinces directly, so the list has to match the spinner adapter's
        // order. When the selection is cleared, the stored value stays as it was.
        activity.xzValue = activity.provinces.get(position).getId();
        // "99" stands for no selection
        if (activity.xzValue.equals("99")) {
            activity.xzValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
