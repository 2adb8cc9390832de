/*
 * Keeps the honest tag in MoreGxActivity's selectedText in step with a toggle, appending it with a
 * space on check and removing it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class HonestTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    HonestTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("憨厚 ");
        } else {
            if (activity.selectedText.toString().contains("憨厚 ")) {
                // The first match is removed along with its trailing space: 2 label characters + 1
                // space = 3, which is the delete range.
                activity.selectedText.delete(activity.selectedText.toString().indexOf("憨厚"), activity.selectedText.toString().indexOf("憨厚") + 3);
            }
        }
    }
}
