package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The HorizontalGallery that shows a user's visitors.
 */
public class HorizontalGalleryfk extends HorizontalGallery {

    public HorizontalGalleryfk(Context context) {
        super(context);
    }

    public HorizontalGalleryfk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalGalleryfk(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
