/*
 * Keeps the easygoing tag in MoreGxActivity's selectedText in step with a toggle, appending it
 * with a space on check and removing it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class EasygoingTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreGxActivity activity;

    EasygoingTagListener(MoreGxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.selectedText.append("随和 ");
        } else {
            // indexOf finds the first entry, and + 3 covers the two label characters and the
            // space, so one whole entry is removed.
            if (activity.selectedText.toString().contains("随和 ")) {
                activity.selectedText.delete(activity.selectedText.toString().indexOf("随和"), activity.selectedText.toString().indexOf("随和") + 3);
            }
        }
    }
}
