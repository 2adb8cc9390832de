/*
 * Toggles one tag on NewGxActivity per click. tag6Checked decides which way it goes. The TextView
 * switches between the xq1 background with dark grey text and the xq2 background with white text.
 * The tag's text plus one trailing space is appended to, or cut from, the shared selectedTags
 * builder.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class CalmTagListener2 implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView view;

    CalmTagListener2(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        StringBuilder tags;
        String tagsText;
        if (this.activity.tag6Checked) {
            this.activity.tag6Checked = false;
            this.view.setBackgroundResource(R.drawable.xq1);
            this.view.setTextColor(Color.parseColor("#3f3f3f"));
            if (this.activity.selectedTags.toString().contains("冷静 ")) {
                tagsText = this.activity.selectedTags.toString();
                tags = this.activity.selectedTags;
                // Removes the two-character tag and its trailing space using end index start + 3.
                // With the tag at index 3, characters 3 to 5 are deleted. Only the first
                // occurrence goes.
                this.activity.selectedTags.delete(tagsText.indexOf("冷静"), (tags.toString().indexOf("冷静") + 3));
            }
        } else {
            this.activity.tag6Checked = true;
            this.view.setBackgroundResource(R.drawable.xq2);
            this.view.setTextColor(Color.parseColor("#ffffff"));
            this.activity.selectedTags.append("冷静 ");
        }
    }
}
