/*
 * Forwards clicks on the view it is attached to into YFActivity.playShakeSound, the same call
 * ShakeHandler makes for code 10.
 */
package com.quavinia.control.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final YFActivity activity;

    ActionClickListener(YFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playShakeSound();
    }
}
