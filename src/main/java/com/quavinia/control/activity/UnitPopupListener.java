/*
 * On a tap in the popup list, keeps the part of the chosen numberOptions entry before "斤" in
 * sxValue, shows the full entry in tzText, and closes the popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class UnitPopupListener implements AdapterView.OnItemClickListener {
    final MoreInfoActivity activity;
    final PopupWindow popupWindow;

    UnitPopupListener(MoreInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For an entry such as "50斤" the stored value is "50". An entry without "斤" is kept whole,
        // because split returns it as the only element.
        activity.sxValue = activity.numberOptions[position].split("斤")[0];
        activity.tzText.setText(activity.numberOptions[position]);
        popupWindow.dismiss();
    }
}
