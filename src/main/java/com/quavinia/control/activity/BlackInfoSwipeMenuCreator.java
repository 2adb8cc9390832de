/*
 * Builds the swipe menu for each black list row from a single delete item. The item has a
 * red-orange background, a delete icon, and a width of 90 dp converted to pixels by
 * CommonUtils.dpToPx for this activity.
 */
package com.quavinia.control.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.sphwhoney.R;

import unnamed.CommonUtils;

class BlackInfoSwipeMenuCreator implements SwipeMenuCreator {
    final BlackInfoActivity activity;

    BlackInfoSwipeMenuCreator(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        item.setWidth(CommonUtils.dpToPx(activity, 90.0F));
        item.setIcon(R.drawable.delete);
        menu.addMenuItem(item);
    }
}
