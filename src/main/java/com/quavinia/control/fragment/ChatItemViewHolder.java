/*
 * Caches the child views of one chat_item row and is stored as the row's tag.
 * InfoListAdapter.getView looks the views up once and reuses them whenever that row is recycled.
 */
package com.quavinia.control.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class ChatItemViewHolder
{
    RelativeLayout rootLayout;
    CircleImageView avatar;
    TextView nameView, addressView, ageView, timeView, noteView;
    ImageView vipIcon;
    final InfoListAdapter adapter;

    ChatItemViewHolder(InfoListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
