/*
 * Finishes YFActivity1 on click, with the same effect as BackClickListener.
 */
package com.quavinia.control.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final YFActivity1 activity;

    CancelClickListener(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
