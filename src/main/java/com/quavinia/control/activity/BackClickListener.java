/*
 * Finishes YFActivity1 when the view it is attached to is clicked; CancelClickListener does the
 * same.
 */
package com.quavinia.control.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final YFActivity1 activity;

    BackClickListener(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
