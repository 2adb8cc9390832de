/*
 * Handles a pick in the first province popup of HongniangQuestionActivity: the chosen province
 * code goes into answerText4 and its name into basicProvinceTv. The listener then loads that
 * province's city list from cityMap and defaults the city to the first entry before dismissing the
 * popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import unnamed.ReplyInfo;

class FirstPickerItemClickListener implements AdapterView.OnItemClickListener {

    final HongniangQuestionActivity activity;
    final PopupWindow window;

    FirstPickerItemClickListener(HongniangQuestionActivity dialogactivtiy,
            PopupWindow window) {
        activity = dialogactivtiy;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.answerText4 = activity.provinces.get(position).getCode();
        activity.basicProvinceTv.setText(activity.provinces.get(position).getName());
        activity.basicCities = activity.cityMap
                .get(activity.answerText4);
        // A code with no cityMap entry yields an empty name array rather than a null one; each
        // name is taken from getReplyTime.
        activity.basicCityNames = new String[activity.basicCities == null ? 0
                : activity.basicCities.size()];
        for (int i = 0; i < activity.basicCityNames.length; i++) {
            activity.basicCityNames[i] = activity.basicCities.get(i)
                    .getReplyTime();
        }
        // With no cities, answerText5 and the city label keep their previous values; the
        // basicCities list set here is what FirstPickerSubItemClickListener indexes later.
        if ((activity.basicCities != null)
                && (activity.basicCities.size() != 0)) {
            activity.answerText5 = activity.basicCities.get(0)
                    .getReplyContent();
            activity.basicCityTv
                    .setText(activity.basicCities.get(0).getReplyTime());
        }
        window.dismiss();
    }

}
