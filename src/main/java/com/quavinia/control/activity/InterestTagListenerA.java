/*
 * Keeps the tag "其他" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerA implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerA(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("其他 ");
        } else {
            if (activity.buffer.toString().contains("其他 ")) {
                // The removed span is the tag's two characters plus the space, 3 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("其他"), activity.buffer.toString().indexOf("其他") + 3);
            }
        }
    }
}
