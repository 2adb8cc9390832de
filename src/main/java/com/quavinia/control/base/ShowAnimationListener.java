/*
 * Animation listener that, when a show animation ends, fixes the main panel with a bottom margin
 * of 50 dp, the resting position opposite HideAnimationListener's minus 200 dp. Start and repeat
 * events are ignored.
 */
package com.quavinia.control.base;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.CommonUtils;

class ShowAnimationListener implements Animation.AnimationListener{
    final MainLoveActivity activity;
    final LinearLayout layout;
    ShowAnimationListener(MainLoveActivity a, LinearLayout l){
        activity = a;
        layout = l;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires mainLayout's parent to be a FrameLayout; the same params object is
        // then set on the layout passed in.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity, 50.0F));

        layout.clearAnimation();
        layout.setLayoutParams(params);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
