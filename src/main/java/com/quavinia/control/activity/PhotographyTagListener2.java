/*
 * Toggles the 摄影 tag. The activity's interest16Selected flag chooses between selecting (xq2, white
 * text, label appended) and clearing (xq1, #3f3f3f text, label deleted from the shared
 * selectedInterests buffer).
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class PhotographyTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    PhotographyTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest16Selected) {
            activity.interest16Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("摄影 ")) {
                // Deletes 3 chars from the label's first index: two characters plus the trailing
                // space. "摄影 绘画 " loses 0 to 3 and keeps "绘画 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("摄影"), activity.selectedInterests.toString().indexOf("摄影") + 3);
            }
        } else {
            activity.interest16Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("摄影 ");
        }
    }

}
