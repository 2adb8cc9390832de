/*
 * A cubic ease-out curve, f(t) = (t - 1)^3 + 1, used for the outline fade.
 */
package com.quavinia.control.view;

import android.view.animation.Interpolator;

class EaseOutInterpolator implements Interpolator {
    final OutlineContainer owner;

    EaseOutInterpolator(OutlineContainer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public float getInterpolation(float t) {
        // At t = 0.5, shifted is -0.5, so the result is -0.125 + 1 = 0.875; f(0) = 0 and f(1) = 1.
        float shifted = t - 1.0F;
        return shifted * (shifted * shifted) + 1.0F;
    }
}
