/*
 * Toggles one tag on NewGxActivity per click, with tag18Checked as the state. The view swaps
 * between xq1 with dark grey text and xq2 with white text. The three-character tag followed by a
 * space is appended to, or deleted from, the shared selectedTags builder.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class RighteousTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView view;

    RighteousTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        StringBuilder tags;
        String tagsText;
        if (this.activity.tag18Checked) {
            this.activity.tag18Checked = false;
            this.view.setBackgroundResource(R.drawable.xq1);
            this.view.setTextColor(Color.parseColor("#3f3f3f"));
            if (this.activity.selectedTags.toString().contains("讲义气 ")) {
                tagsText = this.activity.selectedTags.toString();
                tags = this.activity.selectedTags;
                // Deletes the three tag characters plus the space after them (end index start +
                // 4). A tag at index 3 removes characters 3 to 6.
                this.activity.selectedTags.delete(tagsText.indexOf("讲义气"), (tags.toString().indexOf("讲义气") + 4));
            }
        } else {
            this.activity.tag18Checked = true;
            this.view.setBackgroundResource(R.drawable.xq2);
            this.view.setTextColor(Color.parseColor("#ffffff"));
            this.activity.selectedTags.append("讲义气 ");
        }
    }
}
