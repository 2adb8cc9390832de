/*
 * Click listener that closes the AbActivity it was built with by calling finish on any click.
 */
package com.quavinia.control.activity;

import android.view.View;

class AbCloseListener implements View.OnClickListener {
    final AbActivity activity;

    AbCloseListener(AbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
