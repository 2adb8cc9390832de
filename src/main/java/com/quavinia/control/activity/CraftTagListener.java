package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the handicraft tag and keeps its text in the shared selection in step with the flag.
 */
class CraftTagListener implements View.OnClickListener {
    final TextView tagView;

    final NewXqActivity activity;

    CraftTagListener(NewXqActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected5) {
            activity.optionSelected5 = false;
            tagView.setBackgroundResource(R.drawable.xq1);
            tagView.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("手工艺 ")) {
                // Three characters plus the trailing space gives start + 4.
                activity.selection.delete(activity.selection.toString().indexOf("手工艺"), activity.selection.toString().indexOf("手工艺") + 4);
            }
        } else {
            activity.optionSelected5 = true;
            tagView.setBackgroundResource(R.drawable.xq2);
            tagView.setTextColor(Color.parseColor("#ffffff"));
            activity.selection.append("手工艺 ");
        }
    }

}
