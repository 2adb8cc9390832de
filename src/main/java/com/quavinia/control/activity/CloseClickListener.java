/*
 * Finishes YFActivity when the view it is attached to is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final YFActivity activity;

    CloseClickListener(YFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
