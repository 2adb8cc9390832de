/*
 * Keeps the calm tag in MoreGxActivity's shared selectedText in step with a toggle, appending it
 * with a trailing space when checked and cutting it out when unchecked.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class CalmTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    CalmTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("冷静 ");
        } else {
            // The label and its space take 3 chars, so deleting from the first match to that index
            // + 3 removes one whole entry.
            if (activity.selectedText.toString().contains("冷静 ")) {
                activity.selectedText.delete(activity.selectedText.toString().indexOf("冷静"), activity.selectedText.toString().indexOf("冷静") + 3);
            }
        }
    }
}
