/*
 * Toggles the 手工艺 tag using the activity's interest5Selected flag. A select click styles the view
 * with xq2 and white text and appends the label; a clear click restores xq1 and #3f3f3f and cuts
 * the label out of selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class CraftTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    CraftTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest5Selected) {
            activity.interest5Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("手工艺 ")) {
                // The span of 4 is the three-character label plus its space. "手工艺 旅游 " has the
                // label at 0, so deleting 0 to 4 leaves "旅游 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("手工艺"), activity.selectedInterests.toString().indexOf("手工艺") + 4);
            }
        } else {
            activity.interest5Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("手工艺 ");
        }
    }

}
