/*
 * Adapts the quick reply list for a list view, with one row per item that shows only its text, and
 * each position doubles as its id. Row views are reused when the list passes one back, so each
 * call sets the text again instead of relying on a fresh layout.
 */
package com.quavinia.control.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

import unnamed.QuickReplyItem;

/**
 * Rows of the quick reply dialog: the text of each reply.
 */
class ChatReplyAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<QuickReplyItem> items;

	ChatReplyAdapter(ChatActivity activity, ArrayList<QuickReplyItem> items) {
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_reply_item, null);
		}
		((TextView) convertView.findViewById(R.id.reply_tv)).setText(items.get(position).getText());
		return convertView;
	}
}
