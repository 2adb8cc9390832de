/*
 * Each click flips infoTable between shown and hidden and relabels openText to match.
 */
package com.quavinia.control.activity;

import android.view.View;

/**
 * Toggles the content area; defaultFlag "1" means collapsed and "0" means expanded.
 */
class ToggleExpandClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    ToggleExpandClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // Only "1" counts as collapsed; any other non-null value, such as "2", is treated as
        // expanded and is reset to "1". defaultFlag must be non-null.
        if (activity.defaultFlag.equals("1")) {
            activity.defaultFlag = "0";
            activity.infoTable.setVisibility(View.VISIBLE);
            activity.openText.setText("收起");
            return;
        }
        activity.defaultFlag = "1";
        activity.infoTable.setVisibility(View.GONE);
        activity.openText.setText("展开");
    }
}
