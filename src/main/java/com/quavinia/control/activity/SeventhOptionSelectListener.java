/*
 * Each time the spinner selection changes, stores the getUrl value of the chosen cars entry in
 * ptzValue, and turns "99" into an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.AvatarInfo;

class SeventhOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    SeventhOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cars directly, so that list must match the order of the spinner's
        // adapter.
        activity.ptzValue = activity.cars.get(position).getUrl();
        if (activity.ptzValue.equals("99")) {
            activity.ptzValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
