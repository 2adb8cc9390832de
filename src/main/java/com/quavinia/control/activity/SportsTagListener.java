/*
 * Appends the sports tag with a trailing space to MoreXqActivity's buffer on check, and removes it
 * on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class SportsTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    SportsTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("做运动 ");
        } else {
            if (activity.buffer.toString().contains("做运动 ")) {
                // The label has three characters, so + 4 takes in the trailing space and the
                // delete removes only the first whole entry.
                activity.buffer.delete(activity.buffer.toString().indexOf("做运动"), activity.buffer.toString().indexOf("做运动") + 4);
            }
        }
    }
}
