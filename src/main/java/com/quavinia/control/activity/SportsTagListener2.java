/*
 * Toggles the 做运动 tag. The activity's interest18Selected flag picks whether this click selects
 * (xq2, white text, label appended) or clears (xq1, #3f3f3f text, label removed from
 * selectedInterests).
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class SportsTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    SportsTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest18Selected) {
            activity.interest18Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("做运动 ")) {
                // The span of 4 covers the three-character label and its trailing space. "做运动 跳舞 "
                // has it at 0, leaving "跳舞 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("做运动"), activity.selectedInterests.toString().indexOf("做运动") + 4);
            }
        } else {
            activity.interest18Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("做运动 ");
        }
    }

}
