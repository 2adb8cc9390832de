/*
 * Pins the corner radius to 10 dip (20 pixels at density 2.0) through the parent's package-private
 * constructor; the shorter constructors chain down, so every inflation path gets it.
 */
package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RoundAngleImageView with 10dp corners.
 */
public class RoundAngleImageView2 extends RoundAngleImageView {

    public RoundAngleImageView2(Context context) {
        this(context, null);
    }

    public RoundAngleImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 10.0F);
    }
}
