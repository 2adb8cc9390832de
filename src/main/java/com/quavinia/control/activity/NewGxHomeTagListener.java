/*
 * Toggles the 宅 tag on NewGxActivity. tag15Checked holds its state, and the TextView swaps between
 * the xq1 and xq2 backgrounds with dark or white text. The tag plus a trailing space is added to
 * or removed from selectedTags.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class NewGxHomeTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView        view;

    NewGxHomeTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (activity.tag15Checked) {
            activity.tag15Checked = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedTags.toString().contains("宅 ")) {
                // This tag is a single character, so the span is index plus 2, covering it and its
                // space: "好动 宅 稳重 " becomes "好动 稳重 ".
                activity.selectedTags.delete(activity.selectedTags.toString().indexOf("宅"), activity.selectedTags.toString().indexOf("宅") + 2);}
        } else {
            activity.tag15Checked = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedTags.append("宅 ");
        }
    }
}
