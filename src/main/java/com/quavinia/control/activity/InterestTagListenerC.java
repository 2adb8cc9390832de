/*
 * Keeps the tag "计算机" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerC implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerC(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("计算机 ");
        } else {
            if (activity.buffer.toString().contains("计算机 ")) {
                // The removed span is the tag's three characters plus the space, 4 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("计算机"), activity.buffer.toString().indexOf("计算机") + 4);
            }
        }
    }
}
