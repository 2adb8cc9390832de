package com.quavinia.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A frame that draws an outline around its child, fading it out over half a second once started.
 */
public class OutlineContainer extends FrameLayout implements Animatable {

    private final Paint outlinePaint = new Paint();

    private boolean running;

    long startTime;

    float alpha = 1.0F;

    final Interpolator interpolator = new EaseOutInterpolator(this);

    final Runnable animationRunnable = new OutlineAnimationRunnable(this);

    public OutlineContainer(Context context) {
        this(context, null);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float inset = outlinePaint.getStrokeWidth() / 2;
        outlinePaint.setAlpha((int) (alpha * 255));
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, outlinePaint);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        post(animationRunnable);
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
