/*
 * Click listener that hides the main panel and then shows a random wait tip; it fetches nothing
 * itself.
 */
package com.quavinia.control.base;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

    final MainLoveActivity activity;

    RefreshClickListener(MainLoveActivity a){
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.hidePanel(activity.mainLayout);

        activity.showRandomWaitTip();
    }
}
