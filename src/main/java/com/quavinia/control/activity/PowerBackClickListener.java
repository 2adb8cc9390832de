/*
 * Finishes the activity on click without setting a result, which returns to the screen that opened
 * it.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Closes the letter package screen.
 */
class PowerBackClickListener implements View.OnClickListener {
    final PowerActivity activity;

    PowerBackClickListener(PowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
