// Part of the stand-in for the SwipeMenuListView library: one row with its menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row's own view followed by its menu, hidden until the row is swiped open.
 */
class SwipeMenuLayout extends LinearLayout {

    View contentView;

    final SwipeMenu menu;

    final LinearLayout menuView;

    int position;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        this.menu = menu;
        setOrientation(HORIZONTAL);
        menuView = new LinearLayout(context);
        menuView.setOrientation(HORIZONTAL);
        for (int i = 0; i < menu.menuItems.size(); i++) {
            SwipeMenuItem item = menu.menuItems.get(i);
            ImageView itemView = new ImageView(context);
            itemView.setBackground(item.background);
            if (item.icon != 0) {
                itemView.setImageResource(item.icon);
            }
            itemView.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    listView.onMenuItemClick(position, SwipeMenuLayout.this.menu, index);
                }
            });
            menuView.addView(itemView, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        menuView.setVisibility(GONE);
        setContentView(contentView);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }

    /**
     * Shows the menu at once. The library's row slides its content aside with a scroller instead.
     */
    void open() {
        menuView.setVisibility(VISIBLE);
    }

    void close() {
        menuView.setVisibility(GONE);
    }
}
