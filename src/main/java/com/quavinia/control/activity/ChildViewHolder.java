/*
 * Caches the views of one info_list_item row, so InfoListAdapter's getChildView looks them up once
 * and then reuses them through the row's tag; owner keeps the list activity the holder was made
 * for.
 */
package com.quavinia.control.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class ChildViewHolder {

	ChildViewHolder(ExtendedListView listView) {
		owner = listView;
	}

	CircleImageView avatarView;
	TextView timeText;
	TextView nameText;
	TextView addressText;
	TextView heightText;
	TextView cityText;
	TextView marryText;
	TextView ageText;
	TextView unreadText;
	LinearLayout heightLayout;
	LinearLayout ageLayout;
	LinearLayout cityLayout;
	LinearLayout marryLayout;
	RelativeLayout infoLayout;
	final ExtendedListView owner;
}
