/*
 * Shows a hint and a time inside a header whose height follows the pull. XListView drives the
 * height through setVisibleHeight and the hint through setState. The inner container starts at
 * height 0 and the header starts GONE, so nothing shows until the list is pulled. Bottom gravity
 * keeps the text next to the list rows as the header grows.
 */
package com.quavinia.control.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header of XListView: a hint and the last refresh time, shown as tall as it
 * has been pulled.
 */
class XListViewHeader extends LinearLayout {

    /**
     * setState maps each of these to a hint text; any value outside them shows the normal text.
     */
    static final int STATE_NORMAL = 0;

    static final int STATE_READY = 1;

    static final int STATE_REFRESHING = 2;

    private final LinearLayout container;

    private final TextView hintView;

    private final TextView timeView;

    /**
     * The last height given to setVisibleHeight, never negative; XListView reads it back instead
     * of measuring the view.
     */
    private int visibleHeight;

    XListViewHeader(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        timeView = new TextView(context);
        timeView.setTextColor(Color.GRAY);
        timeView.setTextSize(12);
        container.addView(hintView);
        container.addView(timeView);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setVisibility(GONE);
        setState(STATE_NORMAL);
    }

    void setState(int state) {
        if (state == STATE_REFRESHING) {
            hintView.setText("正在刷新...");
        } else if (state == STATE_READY) {
            hintView.setText("松开刷新数据");
        } else {
            hintView.setText("下拉刷新");
        }
    }

    void setTime(String time) {
        timeView.setText(time);
    }

    void setVisibleHeight(int height) {
        // Clamping lets an upward pull close the header: a computed height of -10 is stored as 0.
        visibleHeight = Math.max(height, 0);
        // The cast holds because the constructor added the container with LinearLayout params;
        // setting them back makes the new height take effect.
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        params.height = visibleHeight;
        container.setLayoutParams(params);
        // GONE at 0 so the closed header takes no space in the list.
        setVisibility(visibleHeight > 0 ? VISIBLE : GONE);
    }

    int getVisibleHeight() {
        return visibleHeight;
    }
}
