/*
 * Appends the shopping tag with a trailing space to MoreXqActivity's buffer on check, and removes
 * it on uncheck.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class ShoppingTagListener implements CompoundButton.OnCheckedChangeListener {
    final MoreXqActivity activity;

    ShoppingTagListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.buffer.append("购物 ");
        } else {
            if (activity.buffer.toString().contains("购物 ")) {
                // Two label characters plus the space give 3, so the first appended entry is
                // removed whole and the other tags are left intact.
                activity.buffer.delete(activity.buffer.toString().indexOf("购物"), activity.buffer.toString().indexOf("购物") + 3);
            }
        }
    }
}
