/*
 * Keeps the gentle tag in MoreGxActivity's selectedText in step with a toggle, appending it with a
 * space on check and removing it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class GentleTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    GentleTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("温柔 ");
        } else {
            if (activity.selectedText.toString().contains("温柔 ")) {
                // Two characters plus the space make 3, so the delete range removes exactly the
                // first appended entry and leaves the other tags intact.
                activity.selectedText.delete(activity.selectedText.toString().indexOf("温柔"), activity.selectedText.toString().indexOf("温柔") + 3);
            }
        }
    }
}
