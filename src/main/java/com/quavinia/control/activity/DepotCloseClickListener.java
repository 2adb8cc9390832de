/*
 * Click listener that closes the gift depot screen by finishing the activity it was built with.
 */
package com.quavinia.control.activity;

import android.view.View;

class DepotCloseClickListener implements View.OnClickListener {

    final MyGiftDepotActivity activity;

    DepotCloseClickListener(MyGiftDepotActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
