/*
 * Appends the music tag with a trailing space to MoreXqActivity's buffer on check, and removes it
 * on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class MusicTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    MusicTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("听音乐 ");
        } else {
            if (activity.buffer.toString().contains("听音乐 ")) {
                // With a three-character label, + 4 covers the label and its space, so the first
                // whole entry is removed.
                activity.buffer.delete(activity.buffer.toString().indexOf("听音乐"), activity.buffer.toString().indexOf("听音乐") + 4);
            }
        }
    }
}
