/*
 * Builds the swipe menu for each list row as a single item with a solid colour background, the
 * delete icon and a width of 90 dp, which CommonUtils.dpToPx turns into pixels for this activity.
 * The item is built against the application context, so it does not keep a reference to the
 * activity.
 */
package com.quavinia.control.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.sphwhoney.R;

import unnamed.CommonUtils;

class DeleteMenuCreator implements SwipeMenuCreator{
	final InfoActivity activity;
	
	DeleteMenuCreator(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		// create delete item
		SwipeMenuItem openItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
				0x3F, 0x25)));
		// set item width
		openItem.setWidth(CommonUtils.dpToPx(activity, 90.0F));
		// set a icon
		openItem.setIcon(R.drawable.delete);
		// add to menu
		menu.addMenuItem(openItem);
	}
}
