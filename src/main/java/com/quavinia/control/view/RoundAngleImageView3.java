/*
 * Pins the corner radius to 4 dip (8 pixels at density 2.0) through the parent's package-private
 * constructor; the shorter constructors chain down, so every inflation path gets it.
 */
package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RoundAngleImageView with 4dp corners.
 */
public class RoundAngleImageView3 extends RoundAngleImageView {

    public RoundAngleImageView3(Context context) {
        this(context, null);
    }

    public RoundAngleImageView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 4.0F);
    }
}
