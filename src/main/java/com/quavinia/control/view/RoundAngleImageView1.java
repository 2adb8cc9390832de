/*
 * Pins the corner radius to 8 dip (16 pixels at density 2.0) through the parent's package-private
 * constructor; the shorter constructors chain down, so every inflation path gets it.
 */
package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RoundAngleImageView with 8dp corners.
 */
public class RoundAngleImageView1 extends RoundAngleImageView {

    public RoundAngleImageView1(Context context) {
        this(context, null);
    }

    public RoundAngleImageView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 8.0F);
    }
}
