/*
 * Keeps the tag "看展览" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerB implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerB(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("看展览 ");
        } else {
            if (activity.buffer.toString().contains("看展览 ")) {
                // The removed span is the tag's three characters plus the space, 4 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("看展览"), activity.buffer.toString().indexOf("看展览") + 4);
            }
        }
    }
}
