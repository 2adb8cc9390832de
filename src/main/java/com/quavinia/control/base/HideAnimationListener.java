/*
 * Animation listener that, when a hide animation ends, parks the main panel with a bottom margin
 * of minus 200 dp. ShowAnimationListener sets this margin back to plus 50 dp. Start and repeat
 * events are ignored.
 */
package com.quavinia.control.base;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.CommonUtils;

class HideAnimationListener implements Animation.AnimationListener{
    final MainLoveActivity activity;
    final LinearLayout layout;
    HideAnimationListener(MainLoveActivity a, LinearLayout l){
        activity = a;
        layout = l;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires mainLayout's parent to be a FrameLayout; the params read from
        // mainLayout are then applied to the layout passed in.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity, -200.0F));

        // Clearing the animation leaves the new margin alone to decide where the view rests.
        layout.clearAnimation();
        layout.setLayoutParams(params);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
