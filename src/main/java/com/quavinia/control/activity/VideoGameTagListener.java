/*
 * Appends the video game tag with a trailing space to MoreXqActivity's buffer on check, and
 * removes it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class VideoGameTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    VideoGameTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("电子游戏 ");
        } else {
            if (activity.buffer.toString().contains("电子游戏 ")) {
                // This label has four characters, so + 5 reaches past the trailing space, and the
                // delete removes only the first whole entry.
                activity.buffer.delete(activity.buffer.toString().indexOf("电子游戏"), activity.buffer.toString().indexOf("电子游戏") + 5);
            }
        }
    }
}
