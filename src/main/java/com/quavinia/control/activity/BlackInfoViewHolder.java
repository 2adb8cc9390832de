/*
 * Holds the child views of one list row, found once by BlackInfoAdapter.getView and stored as the
 * row view's tag, so a recycled row is rebound without new lookups.
 */
package com.quavinia.control.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BlackInfoViewHolder {
	
	final BlackInfoAdapter adapter;
	
	ImageView icon;
	TextView timeText;
	TextView nameText;
	TextView addressText;
	TextView ageText;
	TextView heightText;
	TextView cityText;
	TextView marryText;
	TextView unreadText;
	LinearLayout heightLayout;
	LinearLayout ageLayout;
	LinearLayout cityLayout;
	LinearLayout marryLayout;
	RelativeLayout itemLayout;
	
	BlackInfoViewHolder(BlackInfoAdapter adapter) {
		this.adapter = adapter;
	}

}
