/*
 * Recomputes the activity's type each time a spinner entry is chosen, combining the selected
 * entry's code with the current money value.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Builds type from the chosen type's code plus the amount.
 */
class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final OuFeiPayActivity activity;

    SpinnerItemSelectedListener(OuFeiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        // The position arg2 indexes typeArray directly, so the list must match the spinner's
        // entries in order.
        activity.type = activity.typeArray.get(arg2).getCode();

        int selected;
        // money is parsed as a float and truncated toward zero, so "12.8" becomes 12; a
        // non-numeric value makes Float.valueOf throw.
        selected = (int) Float.valueOf(activity.money).floatValue();
        activity.type = activity.type + selected;

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
