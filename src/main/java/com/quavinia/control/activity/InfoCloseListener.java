/*
 * Finishes NewInfoActivity when the view it is attached to is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class InfoCloseListener implements View.OnClickListener {

    final NewInfoActivity activity;

    InfoCloseListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
