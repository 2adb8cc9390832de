/*
 * Toggles the 电子游戏 tag. interest17Selected, held on the activity, picks the branch: selecting
 * shows xq2 with white text and appends the label, and clearing shows xq1 with #3f3f3f text and
 * removes the label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class GamesTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    GamesTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest17Selected) {
            activity.interest17Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("电子游戏 ")) {
                // This label has four characters, so the deleted span is 5 including its space.
                // "电子游戏 读书 " loses 0 to 5 and keeps "读书 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("电子游戏"), activity.selectedInterests.toString().indexOf("电子游戏") + 5);
            }
        } else {
            activity.interest17Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("电子游戏 ");
        }
    }

}
