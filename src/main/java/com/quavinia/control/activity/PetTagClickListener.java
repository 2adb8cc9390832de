package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

/**
 * Toggles the pet tag on the shared selection text; optionSelected7 holds its state.
 */
class PetTagClickListener implements View.OnClickListener {
    final NewXqActivity activity;
    final TextView view;

    PetTagClickListener(final NewXqActivity outer, TextView inner) {
        this.activity = outer;
        this.view = inner;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionSelected7) {
            activity.optionSelected7 = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            if (activity.selection.toString().contains("养宠物 ")) {
                // Removes four chars: the three-character tag and its trailing space. Only the
                // first occurrence goes.
                activity.selection
                        .delete(activity.selection.toString().indexOf("养宠物"),
                                activity.selection.toString().indexOf("养宠物") + 4);
            }
        } else {
            activity.optionSelected7 = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color
                    .parseColor("#ffffff"));
            // Appended with a trailing space so the contains check above matches on deselect.
            activity.selection.append("养宠物 ");
        }
    }

}
