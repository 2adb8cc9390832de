/*
 * Feeds rows for ChatLoveActivity from a private copy of its messages taken in setMessages, so
 * later changes to the activity's list show only after the next setMessages call. Each row loads
 * the picture from getSourcePath through the shared image loader and renders the getReadFlag text
 * with activity.appendEmojiText; outgoing rows also carry a retry and a blocked listener.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;

import unnamed.ChatMessage;
import unnamed.ImageUtils;

/**
 * Builds one row per message: type "2" incoming, type "1" outgoing with a status icon; any other
 * type returns an empty view.
 */
public class ChatMessageAdapter2 extends BaseAdapter {

	final ChatLoveActivity activity;

	private LayoutInflater inflater;

	private ArrayList<ChatMessage> messages;

	public ChatMessageAdapter2(ChatLoveActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Displays url in iv with RGB_565 bitmaps, memory and disk caching, and R.drawable.moren while
	 * loading, for an empty url and on failure.
	 */
	private void loadImage(ImageView iv, String url) {
		ImageUtils
				.getImageLoader()
				.displayImage(
						url,
						iv,
						new DisplayImageOptions.Builder()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.showStubImage(R.drawable.moren)
								.showImageForEmptyUri(R.drawable.moren)
								.showImageOnFail(R.drawable.moren)
								.cacheInMemory(true).cacheOnDisc(true).build());
	}

	/**
	 * A null list is ignored and the previous rows stay; otherwise the list is shallow-cloned, so
	 * adding to the caller's list leaves getCount unchanged until the next call.
	 */
	public void setMessages(ArrayList<ChatMessage> messages) {
		if (messages != null) {
			this.messages = (ArrayList<ChatMessage>) messages.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Before the first setMessages call messages is null and the list shows no rows.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		final ChatMessage m = messages.get(position);

		if (!TextUtils.isEmpty(m.getHighlightType())
				&& m.getHighlightType().equals("2")) {
			v = inflater.inflate(R.layout.chat_item11, null);
			ImageView iv = (ImageView) v.findViewById(R.id.chat_item_send_iv);
			TextView tv = (TextView) v.findViewById(R.id.chat_item_send_tv);

			loadImage(iv, m.getSourcePath());
			activity.appendEmojiText(m.getReadFlag(), tv);

		}

		if (!TextUtils.isEmpty(m.getHighlightType())
				&& m.getHighlightType().equals("1")) {
			v = inflater.inflate(R.layout.chat_item22, null);
			ImageView iv = (ImageView) v.findViewById(R.id.chat_item_resive_iv);
			TextView tv = (TextView) v.findViewById(R.id.chat_item_resive_tv);
			ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb1);
			LinearLayout iv1 = (LinearLayout) v.findViewById(R.id.iv1);
			LinearLayout iv2 = (LinearLayout) v.findViewById(R.id.iv2);

			loadImage(iv, m.getSourcePath());
			activity.appendEmojiText(m.getReadFlag(), tv);

			// getSendTime holds the send status here: "002" shows the progress bar, "003" the
			// retry view and "004" the blocked view; any other value, including null, hides all
			// three.
			if (m.getSendTime() != null && m.getSendTime().equals("002")) {
				pb.setVisibility(View.VISIBLE);
			} else if (m.getSendTime() != null && m.getSendTime().equals("003")) {
				iv1.setVisibility(View.VISIBLE);
			} else if (m.getSendTime() != null && m.getSendTime().equals("004")) {
				iv2.setVisibility(View.VISIBLE);
			} else {
				pb.setVisibility(View.GONE);
				iv1.setVisibility(View.GONE);
				iv2.setVisibility(View.GONE);
			}
			iv1.setOnClickListener(new ImageClickListener2(this, m)); // 重新发送
			iv2.setOnClickListener(new BlockedClickListener(this));
		}

		// A row whose type is neither "1" nor "2" gets an empty View so getView never returns
		// null.
		if (v == null) {
			v = new View(activity);
		}
		return v;
	}
}
