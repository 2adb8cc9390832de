/*
 * Toggles the 烹饪 tag. The activity-held interest1Selected flag decides whether this click selects
 * the tag (xq2, white text, label appended) or clears it (xq1, #3f3f3f text, label removed from
 * selectedInterests).
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class CookingTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    CookingTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest1Selected) {
            activity.interest1Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("烹饪")) {
                // Removes 3 chars starting at the label: its two characters plus the trailing
                // space appended on select. For "读书 烹饪 " that is index 3, leaving "读书 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("烹饪"), activity.selectedInterests.toString().indexOf("烹饪") + 3);
            }
        } else {
            activity.interest1Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("烹饪 ");
        }
    }

}
