/*
 * Toggles the 看电影 tag through the activity's interest14Selected flag. Selecting gives the view xq2
 * and white text and appends the label; clearing returns it to xq1 and #3f3f3f and deletes the
 * label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class MovieTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    MovieTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest14Selected) {
            activity.interest14Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("看电影 ")) {
                // Four chars are deleted: the three-character label and one space. "看电影 购物 " has
                // it at 0, leaving "购物 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("看电影"), activity.selectedInterests.toString().indexOf("看电影") + 4);
            }
        } else {
            activity.interest14Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("看电影 ");
        }
    }

}
