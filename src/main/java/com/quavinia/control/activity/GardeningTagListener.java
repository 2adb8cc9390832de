/*
 * Appends the gardening tag with a trailing space to MoreXqActivity's buffer when its toggle is
 * checked, and removes it again when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class GardeningTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    GardeningTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("做园艺 ");
        } else {
            if (activity.buffer.toString().contains("做园艺 ")) {
                // This label has three characters, so + 4 takes in the trailing space and the
                // delete removes only the first whole entry.
                activity.buffer.delete(activity.buffer.toString().indexOf("做园艺"), activity.buffer.toString().indexOf("做园艺") + 4);
            }
        }
    }
}
