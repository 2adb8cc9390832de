package com.quavinia.control.activity;

import android.view.View;

/**
 * Toggles the content area; expandState "1" means collapsed and "0" means expanded.
 */
class ToggleExpandClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;

    ToggleExpandClickListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "1" counts as expanded, so the click collapses.
        if (activity.expandState.equals("1")) {
            activity.expandState = "0";
            // 0 is View.VISIBLE and 8 is View.GONE.
            activity.contentLayout.setVisibility(0);
            activity.expandButtonText.setText("收起");
            return;
        }
        activity.expandState = "1";
        activity.contentLayout.setVisibility(8);
        activity.expandButtonText.setText("展开");
    }
}
