/*
 * Handles a pick in the second province popup of HongniangQuestionActivity, mirroring the first
 * one but for the live fields. The province code goes into answerText6, its name into
 * liveProvinceTv, and the matching cityMap list into liveCities.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import unnamed.ReplyInfo;

class SecondPickerItemClickListener implements
        AdapterView.OnItemClickListener {

    final HongniangQuestionActivity activity;
    final PopupWindow window;

    SecondPickerItemClickListener(HongniangQuestionActivity dialogactivtiy,
            PopupWindow window) {
        activity = dialogactivtiy;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.answerText6 = activity.provinces.get(position).getCode();
        activity.liveProvinceTv.setText(activity.provinces.get(position).getName());
        activity.liveCities = activity.cityMap
                .get(activity.answerText6);
        // City names come from getReplyTime; when the list has entries, the first becomes the
        // default, putting its getReplyContent into answerText7 and its getReplyTime into the city
        // label.
        activity.liveCityNames = new String[activity.liveCities.size()];
        for (int i = 0; i < activity.liveCities.size(); i++) {
            activity.liveCityNames[i] = activity.liveCities.get(i)
                    .getReplyTime();
        }
        if ((activity.liveCities != null) && (activity.liveCities.size() != 0)) {
            activity.answerText7 = activity.liveCities.get(0).getReplyContent();
            activity.liveCityTv
                    .setText(activity.liveCities.get(0).getReplyTime());
        }
        window.dismiss();
    }
}
