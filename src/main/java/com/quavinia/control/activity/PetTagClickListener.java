/*
 * Toggles the pet interest tag. Each click flips interest7Selected, swaps the background and text
 * colour, and adds or removes the tag text, with its trailing space, in the activity's shared
 * selectedInterests buffer.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sphwhoney.R;

class PetTagClickListener implements View.OnClickListener {
    final NewXqActivity activity;
    final TextView view;

    PetTagClickListener(final NewXqActivity outer, TextView inner) {
        this.activity = outer;
        this.view = inner;
    }

    @Override
    public void onClick(View v) {
        if (activity.interest7Selected) {
            activity.interest7Selected = false;
            view.setBackgroundResource(R.drawable.xq1);
            view.setTextColor(Color.parseColor("#3f3f3f"));
            // The deletion covers four characters from the first match: the three-character tag
            // plus its trailing space.
            if (activity.selectedInterests.toString().contains("养宠物 ")) {
                activity.selectedInterests
                        .delete(activity.selectedInterests.toString().indexOf("养宠物"),
                                activity.selectedInterests.toString().indexOf("养宠物") + 4);
            }
        } else {
            activity.interest7Selected = true;
            view.setBackgroundResource(R.drawable.xq2);
            view.setTextColor(Color
                    .parseColor("#ffffff"));
            // The space appended here is what the contains check in the removal branch looks for.
            activity.selectedInterests.append("养宠物 ");
        }
    }

}
