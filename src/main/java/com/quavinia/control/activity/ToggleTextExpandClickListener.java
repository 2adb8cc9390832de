package com.quavinia.control.activity;

import android.text.Html;
import android.view.View;

/**
 * Switches the description between the full HTML-derived text and the shorter text given at
 * construction.
 */
class ToggleTextExpandClickListener implements View.OnClickListener {
    final UserDetailActivity1 activity;
    final String expandedText;

    ToggleTextExpandClickListener(UserDetailActivity1 userDetailActivity, String str) {
        activity = userDetailActivity;
        this.expandedText = str;
    }

    @Override
    public void onClick(View v) {
        // When ready is true, the short text is showing and the button offers "更多", so this
        // click shows the full description.
        if (activity.ready) {
            // detailRecord must be loaded before this can run, or getIntro fails on null.
            activity.introText.setText(Html.fromHtml(activity.detailRecord.getIntro()).toString());
            activity.moreText.setText("收起");
            activity.ready = false;
            return;
        }
        activity.introText.setText(this.expandedText);
        activity.moreText.setText("更多");
        activity.ready = true;
    }
}
