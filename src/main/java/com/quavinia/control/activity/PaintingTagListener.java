/*
 * Appends the painting tag with a trailing space to MoreXqActivity's buffer on check, and removes
 * it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class PaintingTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    PaintingTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("绘画 ");
        } else {
            if (activity.buffer.toString().contains("绘画 ")) {
                // Two characters and one space make 3, so this range removes exactly the first
                // appended entry and leaves the rest of the buffer intact.
                activity.buffer.delete(activity.buffer.toString().indexOf("绘画"), activity.buffer.toString().indexOf("绘画") + 3);
            }
        }
    }
}
