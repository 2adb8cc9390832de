package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the internet tag and keeps its text in the shared selection in step with the flag.
 */
class InternetTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    InternetTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected15) {
            activity.optionSelected15 = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("上网 ")) {
                // Two characters plus the trailing space gives start + 3.
                activity.selection.delete(activity.selection.toString().indexOf("上网"), activity.selection.toString().indexOf("上网") + 3);
            }
        } else {
            activity.optionSelected15 = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selection.append("上网 ");
        }
    }

}
