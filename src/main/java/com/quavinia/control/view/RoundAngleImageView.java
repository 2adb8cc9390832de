/*
 * Clips every draw of the image to a rounded rectangle the size of the view. The corner radius is
 * fixed at construction and converted once from dip to pixels. The public constructors all fall
 * back to 5 dip, and subclasses pick other radii through the package-private constructor. onDraw
 * rebuilds the path from the current width and height on each pass, so resizing needs no extra
 * handling.
 */
package com.quavinia.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a rectangle with rounded corners.
 */
public class RoundAngleImageView extends ImageView {

    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 5.0F);
    }

    RoundAngleImageView(Context context, AttributeSet attrs, int defStyle, float radiusDip) {
        super(context, attrs, defStyle);
        // With radiusDip 5 and density 2.0 this stores 10 pixels; the field is final, so the
        // radius stays at that value for the view's lifetime.
        radius = radiusDip * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards keeps the rounded clip
        // from reaching anything drawn on this canvas after the image.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
