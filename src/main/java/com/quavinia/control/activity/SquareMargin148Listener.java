/*
 * When an animation on the layout ends, sets the layout's bottom margin to 148 dp, converted to
 * pixels for the activity, so layout params hold the final position.
 */
package com.quavinia.control.activity;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import unnamed.CommonUtils;

class SquareMargin148Listener implements Animation.AnimationListener {
    final SquareActivity4 activity;
    final LinearLayout layout;

    SquareMargin148Listener(SquareActivity4 squareActivity4, LinearLayout linearLayout) {
        activity = squareActivity4;
        layout = linearLayout;
    }

    public void onAnimationEnd(Animation animation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(activity, 148.0F));
        // The animation is cleared before the new params are applied, so the view is placed by the
        // margin alone and not offset again by the ended animation.
        layout.clearAnimation();
        layout.setLayoutParams(layoutParams);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
