/*
 * Toggles the 好动 tag on NewGxActivity. tag14Checked tracks its state, and the TextView swaps
 * between the xq1 and xq2 backgrounds with dark or white text. The tag plus a trailing space is
 * then added to or removed from selectedTags.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class NewGxActiveTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView        view;

    NewGxActiveTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (activity.tag14Checked) {
            activity.tag14Checked = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedTags.toString().contains("好动 ")) {
                // Deleting from the tag's index to index plus 3 removes its two characters and the
                // space, so "勇敢 好动 " becomes "勇敢 ". Only the first occurrence is removed.
                activity.selectedTags.delete(activity.selectedTags.toString().indexOf("好动"), activity.selectedTags.toString().indexOf("好动") + 3);}
        } else {
            activity.tag14Checked = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedTags.append("好动 ");
        }
    }
}
