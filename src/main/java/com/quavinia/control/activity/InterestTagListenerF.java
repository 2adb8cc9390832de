/*
 * Keeps the tag "写作" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerF implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerF(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("写作 ");
        } else {
            if (activity.buffer.toString().contains("写作 ")) {
                // The removed span is the tag's two characters plus the space, 3 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("写作"), activity.buffer.toString().indexOf("写作") + 3);
            }
        }
    }
}
