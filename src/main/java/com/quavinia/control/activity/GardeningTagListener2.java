/*
 * Toggles the 做园艺 tag using interest11Selected on the activity. A select click restyles the view
 * to xq2 with white text and appends the label; a clear click restores xq1 and #3f3f3f and cuts
 * the label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class GardeningTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    GardeningTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest11Selected) {
            activity.interest11Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("做园艺 ")) {
                // Removes 4 chars, the three-character label plus its space, from the first
                // occurrence. "其他 做园艺 " has it at 3, leaving "其他 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("做园艺"), activity.selectedInterests.toString().indexOf("做园艺") + 4);
            }
        } else {
            activity.interest11Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("做园艺 ");
        }
    }

}
