/*
 * Adds the cooking tag, with a trailing space, to MoreXqActivity's shared buffer when its toggle
 * is checked and removes it when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class CookingTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    CookingTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("烹饪 ");
        } else {
            // The delete spans 3 chars from the first match: the two label characters and the
            // space that was appended after them.
            if (activity.buffer.toString().contains("烹饪")) {
                activity.buffer.delete(activity.buffer.toString().indexOf("烹饪"), activity.buffer.toString().indexOf("烹饪") + 3);
            }
        }
    }
}
