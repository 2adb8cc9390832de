/*
 * Appends the internet tag with a trailing space to MoreXqActivity's buffer when its toggle is
 * checked, and removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class InternetTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    InternetTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("上网 ");
        } else {
            if (activity.buffer.toString().contains("上网 ")) {
                // The + 3 spans the two label characters and the space after them, so only the
                // first whole entry is deleted.
                activity.buffer.delete(activity.buffer.toString().indexOf("上网"), activity.buffer.toString().indexOf("上网") + 3);
            }
        }
    }
}
