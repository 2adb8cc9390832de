/*
 * Click handler that closes the TJActivity it was created with by calling that activity's finish
 * method.
 */
package com.quavinia.control.activity;

import android.view.View;

class TJFinishClickListener implements View.OnClickListener {
    final TJActivity activity;

    TJFinishClickListener(TJActivity tjActivity) {
        activity = tjActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
