/*
 * Keeps the humor tag in MoreGxActivity's selectedText in step with a toggle, appending it with a
 * space on check and removing it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class HumorTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    HumorTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("幽默 ");
        } else {
            if (activity.selectedText.toString().contains("幽默 ")) {
                // indexOf gives the first entry, and + 3 covers the two characters and the
                // trailing space, so one whole entry is removed.
                activity.selectedText.delete(activity.selectedText.toString().indexOf("幽默"), activity.selectedText.toString().indexOf("幽默") + 3);
            }
        }
    }
}
