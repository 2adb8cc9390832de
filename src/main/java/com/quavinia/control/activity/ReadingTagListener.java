/*
 * Appends the reading tag with a trailing space to MoreXqActivity's buffer on check, and removes
 * it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class ReadingTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    ReadingTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("读书 ");
        } else {
            if (activity.buffer.toString().contains("读书 ")) {
                // The + 3 takes the two characters and the trailing space, so only the first whole
                // entry is cut from the buffer.
                activity.buffer.delete(activity.buffer.toString().indexOf("读书"), activity.buffer.toString().indexOf("读书") + 3);
            }
        }
    }
}
