package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the "other" tag and keeps its text in the shared selection in step with the flag.
 */
class OtherTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    OtherTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected20) {
            activity.optionSelected20 = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("其他 ")) {
                // Two characters plus the trailing space gives start + 3.
                activity.selection.delete(activity.selection.toString().indexOf("其他"), activity.selection.toString().indexOf("其他") + 3);
            }
        } else {
            activity.optionSelected20 = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selection.append("其他 ");
        }
    }

}
