/*
 * Toggles the 跳舞 tag. interest4Selected on the activity chooses the branch: selecting paints xq2
 * with white text and appends the label, while clearing paints xq1 with #3f3f3f text and removes
 * the label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class DancingTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    DancingTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest4Selected) {
            activity.interest4Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("跳舞 ")) {
                // Deletes the label's two characters and the following space from its first index.
                // In "摄影 跳舞 其他 " that is 3 to 6, giving "摄影 其他 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("跳舞"), activity.selectedInterests.toString().indexOf("跳舞") + 3);
            }
        } else {
            activity.interest4Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("跳舞 ");
        }
    }

}
