/*
 * Toggles one tag on NewGxActivity per click, with tag3Checked as the state. The view swaps
 * between xq1 with dark grey text and xq2 with white text. The tag text followed by a space is
 * appended to, or deleted from, the shared selectedTags builder.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class GentleTagListener2 implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView view;

    GentleTagListener2(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        StringBuilder tags;
        String tagsText;
        if (this.activity.tag3Checked) {
            this.activity.tag3Checked = false;
            this.view.setBackgroundResource(R.drawable.xq1);
            this.view.setTextColor(Color.parseColor("#3f3f3f"));
            if (this.activity.selectedTags.toString().contains("温柔 ")) {
                tagsText = this.activity.selectedTags.toString();
                tags = this.activity.selectedTags;
                // Deletes the two tag characters and the following space (end index start + 3). A
                // tag at index 3 removes characters 3 to 5, closing the gap between neighbours.
                this.activity.selectedTags.delete(tagsText.indexOf("温柔"), (tags.toString().indexOf("温柔") + 3));
            }
        } else {
            this.activity.tag3Checked = true;
            this.view.setBackgroundResource(R.drawable.xq2);
            this.view.setTextColor(Color.parseColor("#ffffff"));
            this.activity.selectedTags.append("温柔 ");
        }
    }
}
