/*
 * Click handler that opens the activity's filter dialog through showFilterDialog, adding no logic
 * of its own.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFilterClickListener implements View.OnClickListener {
    final TCActivity activity;

    TCFilterClickListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.showFilterDialog();
    }
}
