/*
 * Toggles the 计算机 interest tag on each click. The activity's interest3Selected flag picks the
 * branch: selected shows the xq2 background with white text, cleared shows xq1 with #3f3f3f text.
 * The shared selectedInterests buffer gains or loses the label to match.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class ComputerTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    ComputerTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest3Selected) {
            activity.interest3Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("计算机 ")) {
                // Deletes 4 chars from the label's first index: three for the label and one for
                // the space added on select. For "烹饪 计算机 " the index is 3, which leaves "烹饪 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("计算机"), activity.selectedInterests.toString().indexOf("计算机") + 4);
            }
        } else {
            activity.interest3Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("计算机 ");
        }
    }

}
