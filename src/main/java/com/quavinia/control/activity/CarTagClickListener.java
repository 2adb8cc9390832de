/*
 * Toggles the car interest tag. Each click flips interest8Selected, swaps the tag's background and
 * text colour, and adds or removes the tag text, with its trailing space, in the activity's shared
 * selectedInterests buffer.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class CarTagClickListener implements View.OnClickListener {
    final NewXqActivity activity;
    final TextView view;

    CarTagClickListener(final NewXqActivity outer, TextView inner) {
        this.activity = outer;
        this.view = inner;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest8Selected) {
            activity.interest8Selected = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color
                    .parseColor("#3f3f3f"));
            // Only the first match is removed. The deletion covers five characters: the
            // four-character tag plus the space after it, so the other tags keep their separators.
            if (activity.selectedInterests.toString().contains("研究汽车 ")) {
                activity.selectedInterests
                        .delete(activity.selectedInterests.toString().indexOf("研究汽车"),
                                activity.selectedInterests.toString().indexOf("研究汽车") + 5);
            }
        } else {
            activity.interest8Selected = true;
            view.setBackgroundResource(R.drawable.xq2);

            view.setTextColor(Color
                    .parseColor("#ffffff"));
            // The trailing space is part of what the removal branch searches for; text appended
            // without it would fail the contains check.
            activity.selectedInterests.append("研究汽车 ");
        }
    }
}
