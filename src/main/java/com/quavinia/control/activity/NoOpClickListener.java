/*
 * Click listener for NewSelectOneActivity whose handler does nothing, so a click on its view has
 * no effect.
 */
package com.quavinia.control.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final NewSelectOneActivity activity;

    NoOpClickListener(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No operation
    }
}
