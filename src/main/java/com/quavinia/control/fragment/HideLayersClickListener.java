/*
 * Click handler that hides HomeActivity3's close button and banner pager together. It leaves every
 * timer running.
 */
package com.quavinia.control.fragment;

import android.view.View;

class HideLayersClickListener implements View.OnClickListener {

    final HomeActivity3 activity;

    HideLayersClickListener(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeButton.setVisibility(View.GONE);
        activity.galleryPager.setVisibility(View.GONE);
    }
}
