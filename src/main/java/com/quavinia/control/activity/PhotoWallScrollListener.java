/*
 * Loads the next photo page when a touch gesture ends with the scroll view at its bottom, using
 * lastKey as the page limit. It returns false so the scroll view still handles the touch itself.
 */
package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.NetworkUtils;

class PhotoWallScrollListener implements View.OnTouchListener {

    final NewPhotoWallActivity activity;
    private int scrollY;

    PhotoWallScrollListener(NewPhotoWallActivity activity) {
        this.activity = activity;
        this.scrollY = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The check runs once per gesture, on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollY = activity.scrollView.getScrollY();
            int buffer = activity.gridContainer.getHeight() - activity.scrollView.getHeight() - 1000;

            // Exact equality: with a 3000 px container and an 800 px scroll view, only scrollY
            // 2200 triggers a load; stopping at 2199 does nothing.
            if (scrollY == activity.gridContainer.getHeight() - activity.scrollView.getHeight()) {
                // lastKey "0" never blocks; otherwise, with lastKey "5" and pageIndex 5, 6 > 5
                // shows the no-more toast. lastKey must be a number here.
                if (!activity.lastKey.equals("0") &&
                        activity.pageIndex + 1 > Integer.valueOf(activity.lastKey)) {
                    NewToast.makeTextWithIcon(activity, R.drawable.fail, "没有更多数据了...", Toast.LENGTH_SHORT).show();
                } else {
                    // The footer is shown while the next page loads.
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    // Offline no page is asked for, so the page is not moved on.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        activity.pageIndex++;
                    }
                    // loadPhotos runs even offline, with the unchanged pageIndex.
                    activity.loadPhotos();
                }
            }
        }
        return false;
    }
}
