package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the movie tag and keeps its text in the shared selection in step with the flag.
 */
class MovieTagListener2 implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    MovieTagListener2(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected14) {
            activity.optionSelected14 = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("看电影 ")) {
                // Three characters plus the trailing space gives start + 4.
                activity.selection.delete(activity.selection.toString().indexOf("看电影"), activity.selection.toString().indexOf("看电影") + 4);
            }
        } else {
            activity.optionSelected14 = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selection.append("看电影 ");
        }
    }

}
