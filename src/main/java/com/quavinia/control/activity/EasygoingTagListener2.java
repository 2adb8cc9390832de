/*
 * Toggles one tag on NewGxActivity per click, with tag8Checked as the state. The view swaps
 * between xq1 with dark grey text and xq2 with white text. The tag text followed by a space is
 * appended to, or deleted from, the shared selectedTags builder.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class EasygoingTagListener2 implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView view;

    EasygoingTagListener2(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        StringBuilder tags;
        String tagsText;
        if (this.activity.tag8Checked) {
            this.activity.tag8Checked = false;
            this.view.setBackgroundResource(R.drawable.xq1);
            this.view.setTextColor(Color.parseColor("#3f3f3f"));
            if (this.activity.selectedTags.toString().contains("随和 ")) {
                tagsText = this.activity.selectedTags.toString();
                tags = this.activity.selectedTags;
                // Deletes the two tag characters and the following space (end index start + 3).
                // For example, a tag at index 6 removes characters 6 to 8.
                this.activity.selectedTags.delete(tagsText.indexOf("随和"), (tags.toString().indexOf("随和") + 3));
            }
        } else {
            this.activity.tag8Checked = true;
            this.view.setBackgroundResource(R.drawable.xq2);
            this.view.setTextColor(Color.parseColor("#ffffff"));
            this.activity.selectedTags.append("随和 ");
        }
    }
}
