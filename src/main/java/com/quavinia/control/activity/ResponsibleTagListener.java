/*
 * Toggles one tag on NewGxActivity per click, with tag1Checked as the state. The view swaps
 * between xq1 with dark grey text and xq2 with white text. The four-character tag followed by a
 * space is appended to, or deleted from, the shared selectedTags builder.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class ResponsibleTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView view;

    ResponsibleTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        StringBuilder tags;
        String tagsText;
        if (this.activity.tag1Checked) {
            this.activity.tag1Checked = false;
            this.view.setBackgroundResource(R.drawable.xq1);
            this.view.setTextColor(Color.parseColor("#3f3f3f"));
            if (this.activity.selectedTags.toString().contains("有责任心")) {
                tagsText = this.activity.selectedTags.toString();
                tags = this.activity.selectedTags;
                // The presence test omits the space, but the delete covers the four tag characters
                // plus the space (end index start + 5). A tag at index 0 removes characters 0 to
                // 4.
                this.activity.selectedTags.delete(tagsText.indexOf("有责任心"), (tags.toString().indexOf("有责任心") + 5));
            }
        } else {
            this.activity.tag1Checked = true;
            this.view.setBackgroundResource(R.drawable.xq2);
            this.view.setTextColor(Color.parseColor("#ffffff"));
            this.activity.selectedTags.append("有责任心 ");
        }
    }
}
