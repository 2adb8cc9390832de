/*
 * Keeps the tag "跳舞" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerD implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerD(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("跳舞 ");
        } else {
            if (activity.buffer.toString().contains("跳舞 ")) {
                // The removed span is the tag's two characters plus the space, 3 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("跳舞"), activity.buffer.toString().indexOf("跳舞") + 3);
            }
        }
    }
}
