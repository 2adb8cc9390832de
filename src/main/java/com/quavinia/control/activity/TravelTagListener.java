/*
 * Appends the travel tag with a trailing space to MoreXqActivity's buffer on check, and removes it
 * on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TravelTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    TravelTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("旅游 ");
        } else {
            if (activity.buffer.toString().contains("旅游 ")) {
                // The + 3 covers the two characters and the space after them, so only the first
                // whole entry is deleted from the buffer.
                activity.buffer.delete(activity.buffer.toString().indexOf("旅游"), activity.buffer.toString().indexOf("旅游") + 3);
            }
        }
    }
}
