/*
 * Click handler that flips NewInfoActivity.checked. It keeps the checkState string ("1" when
 * checked, "0" when not) and the checkBox widget in step with that flag, so all three always agree
 * after a click.
 */
package com.quavinia.control.activity;

import android.view.View;

class ToggleCheckListener implements View.OnClickListener {
    final NewInfoActivity activity;

    ToggleCheckListener(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.checked) {
            this.activity.checkState = "0";
            this.activity.checked = false;
            this.activity.checkBox.setChecked(false);
        } else {
            this.activity.checkState = "1";
            this.activity.checked = true;
            this.activity.checkBox.setChecked(true);
        }
        return;
    }
}
