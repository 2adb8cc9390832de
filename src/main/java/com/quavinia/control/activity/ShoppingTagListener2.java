/*
 * Toggles the 购物 tag through the activity's interest13Selected flag. Selecting paints xq2 with
 * white text and appends the label; clearing paints xq1 with #3f3f3f text and cuts the label out
 * of selectedInterests.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class ShoppingTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    ShoppingTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest13Selected) {
            activity.interest13Selected = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedInterests.toString().contains("购物 ")) {
                // Removes 3 chars from the first index, the label plus its space. "上网 购物 旅游 " has
                // it at 3, so 3 to 6 goes, leaving "上网 旅游 ".
                activity.selectedInterests.delete(activity.selectedInterests.toString().indexOf("购物"), activity.selectedInterests.toString().indexOf("购物") + 3);
            }
        } else {
            activity.interest13Selected = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedInterests.append("购物 ");
        }
    }

}
