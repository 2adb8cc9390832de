package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the computer tag and keeps its text in the shared selection in step with the flag.
 */
class ComputerTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    ComputerTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected3) {
            activity.optionSelected3 = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("计算机 ")) {
                // Three characters plus the trailing space gives start + 4.
                activity.selection.delete(activity.selection.toString().indexOf("计算机"), activity.selection.toString().indexOf("计算机") + 4);
            }
        } else {
            activity.optionSelected3 = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selection.append("计算机 ");
        }
    }

}
