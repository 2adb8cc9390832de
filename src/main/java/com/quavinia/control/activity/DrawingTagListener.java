/*
 * Toggles the 绘画 tag through the activity's interest9Selected flag. Selecting switches the view to
 * xq2 and white text and appends the label; clearing switches it back to xq1 and #3f3f3f and
 * strips the label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class DrawingTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    DrawingTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest9Selected) {
            activity.interest9Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("绘画 ")) {
                // Three chars go: the label and its trailing space. When "绘画 " is the only entry
                // it sits at 0, and the buffer ends up empty.
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("绘画"), activity.selectedInterests.toString().indexOf("绘画") + 3);
            }
        } else {
            activity.interest9Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("绘画 ");
        }
    }

}
