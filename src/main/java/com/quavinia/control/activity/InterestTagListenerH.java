/*
 * Keeps the tag "研究汽车" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerH implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerH(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("研究汽车 ");
        } else {
            if (activity.buffer.toString().contains("研究汽车 ")) {
                // The removed span is the tag's four characters plus the space, 5 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("研究汽车"), activity.buffer.toString().indexOf("研究汽车") + 5);
            }
        }
    }
}
