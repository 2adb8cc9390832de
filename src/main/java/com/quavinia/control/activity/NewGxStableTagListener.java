/*
 * Toggles the 稳重 tag on NewGxActivity. tag16Checked holds its state, and the TextView switches
 * between the xq1 and xq2 backgrounds with dark or white text. The tag plus a trailing space is
 * appended to or deleted from selectedTags.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class NewGxStableTagListener implements View.OnClickListener {
    final NewGxActivity activity;
    final TextView        view;

    NewGxStableTagListener(NewGxActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (activity.tag16Checked) {
            activity.tag16Checked = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selectedTags.toString().contains("稳重 ")) {
                // The delete covers both characters and the following space, so "宅 稳重 " becomes "宅
                // ". Only the first match goes.
                activity.selectedTags.delete(activity.selectedTags.toString().indexOf("稳重"), activity.selectedTags.toString().indexOf("稳重") + 3);}
        } else {
            activity.tag16Checked = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color.parseColor("#ffffff"));
            activity.selectedTags.append("稳重 ");
        }
    }
}
