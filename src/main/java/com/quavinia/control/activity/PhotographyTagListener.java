/*
 * Appends the photography tag with a trailing space to MoreXqActivity's buffer on check, and
 * removes it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class PhotographyTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    PhotographyTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("摄影 ");
        } else {
            if (activity.buffer.toString().contains("摄影 ")) {
                // The delete runs from the first match for 3 chars, which covers the two label
                // characters and the space appended with them.
                activity.buffer.delete(activity.buffer.toString().indexOf("摄影"), activity.buffer.toString().indexOf("摄影") + 3);
            }
        }
    }
}
