/*
 * Each time the spinner selection changes, stores the code of the selected educations entry in
 * ydValue, and stores the "99" entry as an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.EducationItem;

class FourthOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    FourthOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into educations, so that list must match the order of
        // the spinner's adapter.
        activity.ydValue = activity.educations.get(position).getCode();
        if (activity.ydValue.equals("99")) {
            activity.ydValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
