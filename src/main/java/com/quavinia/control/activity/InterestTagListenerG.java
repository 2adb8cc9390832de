/*
 * Keeps the tag "养宠物" plus a trailing space in the activity's shared buffer in step with a
 * checkbox. Checking appends it, and unchecking removes its first occurrence.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InterestTagListenerG implements CompoundButton.OnCheckedChangeListener {

    final MoreXqActivity activity;

    InterestTagListenerG(MoreXqActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("养宠物 ");
        } else {
            if (activity.buffer.toString().contains("养宠物 ")) {
                // The removed span is the tag's three characters plus the space, 4 characters in
                // all.
                activity.buffer.delete(activity.buffer.toString().indexOf("养宠物"), activity.buffer.toString().indexOf("养宠物") + 4);
            }
        }
    }
}
