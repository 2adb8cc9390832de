/*
 * Each time the spinner selection changes, stores the code of the chosen housings entry in
 * xhValue, and stores the "99" entry as an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.CityItem;

class SixthOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    SixthOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into housings, so that list has to follow the spinner
        // adapter's order.
        activity.xhValue = activity.housings.get(position).getCode();
        if (activity.xhValue.equals("99")) {
            activity.xhValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
