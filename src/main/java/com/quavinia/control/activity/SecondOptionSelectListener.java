/*
 * Each time the spinner selection changes, stores the code of the chosen cities entry in mzValue,
 * and stores the "99" entry as an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.CityItem3;

class SecondOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    SecondOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into cities, so that list must be in the same order
        // as the spinner's adapter.
        activity.mzValue = activity.cities.get(position).getCode();
        if (activity.mzValue.equals("99")) {
            activity.mzValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
