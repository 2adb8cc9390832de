/*
 * Handles a tap in the popup list: stores the tapped charmTypes entry in tzValue, shows it in
 * likeText, and closes the popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ItemPopupListener implements AdapterView.OnItemClickListener {
    final MoreInfoActivity activity;
    final PopupWindow popupWindow;

    ItemPopupListener(MoreInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes charmTypes directly, so the list's adapter must present that array in
        // the same order.
        activity.tzValue = activity.charmTypes[position];
        activity.likeText.setText(activity.tzValue);
        popupWindow.dismiss();
    }
}
