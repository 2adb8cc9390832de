package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The HorizontalGallery that shows a user's gifts.
 */
public class HorizontalGallerygift extends HorizontalGallery {

    public HorizontalGallerygift(Context context) {
        super(context);
    }

    public HorizontalGallerygift(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGallerygift(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
