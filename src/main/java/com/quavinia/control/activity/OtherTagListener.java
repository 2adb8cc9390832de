/*
 * Toggles the 其他 tag using the activity's interest20Selected flag. A select click switches the
 * view to xq2 with white text and appends the label; a clear click restores xq1 and #3f3f3f and
 * removes the label from selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class OtherTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    OtherTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest20Selected) {
            activity.interest20Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("其他 ")) {
                // Three chars go: the label and the space after it. "旅游 其他 " has the label at 3,
                // so deleting 3 to 6 leaves "旅游 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("其他"), activity.selectedInterests.toString().indexOf("其他") + 3);
            }
        } else {
            activity.interest20Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("其他 ");
        }
    }

}
