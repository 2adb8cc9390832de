package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener 1 once scrolled away from the top and 0 back at the top.
 */
public class MyScrollView_ extends ScrollView {

    private MyScrollView.ScrollListener scrollListener;

    public MyScrollView_(Context context) {
        super(context);
    }

    public MyScrollView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(MyScrollView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(t > 0 ? 1 : 0);
        }
    }
}
