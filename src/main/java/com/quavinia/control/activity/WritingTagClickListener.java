/*
 * Handles clicks on the writing tag. Each click updates the tag's look, using the xq2 background
 * and white text when selected and xq1 with dark grey text when not, and keeps selectedInterests
 * in step.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the writing tag on the activity's shared selection text; interest6Selected tracks whether
 * it is currently chosen.
 */
class WritingTagClickListener implements View.OnClickListener {
    final NewXqActivity activity;
    final TextView view;

    WritingTagClickListener(final NewXqActivity outer, TextView inner) {
        this.activity = outer;
        this.view = inner;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest6Selected) {
            activity.interest6Selected = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color
                    .parseColor("#3f3f3f"));
            // The check includes the trailing space, so only a tag added by this listener's append
            // form is matched.
            if (activity.selectedInterests.toString().contains("写作 ")) {
                // The deletion covers three characters from the first match: the two-character tag
                // plus its trailing space. This removes exactly what the append below adds.
                activity.selectedInterests
                        .delete(activity.selectedInterests.toString().indexOf("写作"),
                                activity.selectedInterests.toString().indexOf("写作") + 3);
            }
        } else {
            activity.interest6Selected = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color
                    .parseColor("#ffffff"));
            // Each tag is appended with a trailing space, so the buffer reads as space-separated
            // tags.
            activity.selectedInterests.append("写作 ");
        }
    }
}
