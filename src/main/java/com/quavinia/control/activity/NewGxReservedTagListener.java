/*
 * Toggles the 闷骚 tag on NewGxActivity. tag17Checked tracks whether it is selected, and the
 * TextView swaps between the xq1 and xq2 backgrounds with dark or white text. The tag with a
 * trailing space is appended to or deleted from selectedTags.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class NewGxReservedTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView        view;

    NewGxReservedTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (activity.tag17Checked) {
            activity.tag17Checked = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedTags.toString().contains("闷骚 ")) {
                // Removing index to index plus 3 drops the two characters and their space, so "闷骚
                // 好强 " becomes "好强 ". Only the first occurrence is deleted.
                activity.selectedTags.delete(activity.selectedTags.toString().indexOf("闷骚"), activity.selectedTags.toString().indexOf("闷骚") + 3);}
        } else {
            activity.tag17Checked = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedTags.append("闷骚 ");
        }
    }
}
