/*
 * Handles a pick in the first city popup: position indexes basicCities, the list the last province
 * pick loaded, putting getReplyContent into answerText5 and getReplyTime into the city label
 * before dismissing the popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class FirstPickerSubItemClickListener implements
        AdapterView.OnItemClickListener {

    final HongniangQuestionActivity activity;
    final PopupWindow window;

    FirstPickerSubItemClickListener(HongniangQuestionActivity dialogactivtiy,
            PopupWindow window) {
        activity = dialogactivtiy;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.answerText5 = activity.basicCities.get(position)
                .getReplyContent();
        activity.basicCityTv
                .setText(activity.basicCities.get(position).getReplyTime());
        window.dismiss();
    }

}
