/*
 * Defines the swipe menu for InfoedActivity rows: a single delete item showing the delete icon on
 * a fixed background color. Its 90 dp width is converted to pixels through CommonUtils.dpToPx, and
 * the item is built with the application context rather than the activity.
 */
package com.quavinia.control.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.sphwhoney.R;

import unnamed.CommonUtils;

class InfoedSwipeMenuCreator implements SwipeMenuCreator
{
    final InfoedActivity activity;
    InfoedSwipeMenuCreator(InfoedActivity activity)
    {
        this.activity = activity;

    }
    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.setWidth(CommonUtils.dpToPx(activity, 90.0F));
        // set a icon
        deleteItem.setIcon(R.drawable.delete);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
