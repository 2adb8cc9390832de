/*
 * Each time the spinner selection changes, stores the session id of the chosen incomes entry in
 * likeValue, and stores the "99" entry as an empty string.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import unnamed.SessionInfo;

class FifthOptionSelectListener implements AdapterView.OnItemSelectedListener {
    final MoreInfoActivity activity;

    FifthOptionSelectListener(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into incomes, so that list must be in the same order
        // as the spinner's adapter.
        activity.likeValue = activity.incomes.get(position).getSessionId();
        if (activity.likeValue.equals("99")) {
            activity.likeValue = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
