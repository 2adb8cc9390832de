/*
 * Calls submitVote on click only once YFActivity1.userInfo is set, which ProfileCallback does
 * after a successful profile load.
 */
package com.quavinia.control.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final YFActivity1 activity;

    SubmitClickListener(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.userInfo != null) {
            activity.submitVote();
        }
    }
}
