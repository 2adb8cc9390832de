/*
 * Appends the movie tag with a trailing space to MoreXqActivity's buffer on check, and removes it
 * on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class MovieTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    MovieTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("看电影 ");
        } else {
            if (activity.buffer.toString().contains("看电影 ")) {
                // This label has three characters, so + 4 includes the trailing space, and the
                // delete removes only the first whole entry.
                activity.buffer.delete(activity.buffer.toString().indexOf("看电影"), activity.buffer.toString().indexOf("看电影") + 4);
            }
        }
    }
}
