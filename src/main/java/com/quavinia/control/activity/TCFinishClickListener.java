/*
 * Click handler that closes the TCActivity it was created with by calling that activity's finish
 * method.
 */
package com.quavinia.control.activity;

import android.view.View;

class TCFinishClickListener implements View.OnClickListener {
    final TCActivity activity;

    TCFinishClickListener(TCActivity tcActivity) {
        activity = tcActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
