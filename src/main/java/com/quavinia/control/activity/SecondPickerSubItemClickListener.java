/*
 * Handles a pick in the second city popup: position indexes liveCities, the list the last
 * SecondPickerItemClickListener pick loaded, putting getReplyContent into answerText7 and
 * getReplyTime into the city label before dismissing the popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class SecondPickerSubItemClickListener implements
        AdapterView.OnItemClickListener {

    final HongniangQuestionActivity activity;
    final PopupWindow window;

    SecondPickerSubItemClickListener(HongniangQuestionActivity dialogactivtiy,
            PopupWindow window) {
        activity = dialogactivtiy;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.answerText7 = activity.liveCities.get(position)
                .getReplyContent();
        activity.liveCityTv
                .setText(activity.liveCities.get(position).getReplyTime());
        window.dismiss();
    }
}
