/*
 * Keeps the considerate tag in MoreGxActivity's selectedText in step with a toggle, appending it
 * with a space on check and removing it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class ConsiderateTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    ConsiderateTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("体贴 ");
        } else {
            // Two characters plus the trailing space make 3, so the delete range covers the first
            // appended entry exactly and leaves the other tags intact.
            if (activity.selectedText.toString().contains("体贴 ")) {
                activity.selectedText.delete(activity.selectedText.toString().indexOf("体贴"), activity.selectedText.toString().indexOf("体贴") + 3);
            }
        }
    }
}
