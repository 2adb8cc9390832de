/*
 * Fades the container's outline alpha from 1 to 0 over 500 ms. Each frame it redraws and re-posts
 * itself about every 16 ms, then stops the container when time runs out.
 */
package com.quavinia.control.view;

import android.view.animation.AnimationUtils;

class OutlineAnimationRunnable implements Runnable {
    final OutlineContainer owner;

    OutlineAnimationRunnable(OutlineContainer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        long millisSinceStart = AnimationUtils.currentAnimationTimeMillis() - owner.startTime;
        // Past 500 ms, alpha is set to exactly 0 and the runnable is not posted again.
        if (millisSinceStart >= 500L) {
            owner.alpha = 0.0F;
            owner.invalidate();
            owner.stop();
        } else {
            // The curve gets the remaining fraction: at 250 ms the input is 0.5, so alpha is
            // 0.875, and at 0 ms it is 1.
            owner.alpha = owner.interpolator.getInterpolation(1.0F - (millisSinceStart / 500.0F));
            owner.invalidate();
            owner.postDelayed(owner.animationRunnable, 16L);
        }
    }
}
