/*
 * Builds the load-more footer as one centered gray text with 12 dip padding on every side.
 * XListView switches its text between an idle hint and a loading hint.
 */
package com.quavinia.control.view.xListView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The load-more footer of XListView: a hint that reads "load more" or "loading".
 */
class XListViewFooter extends LinearLayout {

    private final TextView hintView;

    XListViewFooter(Context context) {
        super(context);
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets the idle text so the footer never shows blank.
        setLoading(false);
    }

    void setLoading(boolean loading) {
        hintView.setText(loading ? "正在加载..." : "查看更多");
    }

    /**
     * Only the hint's visibility changes; the footer layout itself stays attached to the list.
     */
    void show(boolean shown) {
        hintView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
