/*
 * Backs a list of chat messages. setItems stores a copy of the given list and refreshes the view.
 * getView inflates one of two row layouts, chosen by the message's highlight type, loads the row
 * image through the shared ImageLoader and shows the text from getReadFlag. Type "2" uses
 * chat_item1, and type "1" uses chat_item2 with status indicators driven by getSendTime.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

import unnamed.ChatMessage;
import unnamed.ImageUtils;

public class ChatNoticeAdapter extends BaseAdapter {
    private ArrayList<ChatMessage> items;
    private LayoutInflater inflater;
    final ChatNoticeActivity activity;

    public ChatNoticeAdapter(ChatNoticeActivity activity) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Each call builds fresh options: RGB_565 bitmaps, the moren drawable while loading, for an
     * empty path and on failure, and caching both in memory and on disc.
     */
    private void loadImage(ImageView iv, String path) {
        ImageLoader imageLoader = ImageUtils.getImageLoader();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
                .showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true)
                .cacheOnDisc(true).build();
        imageLoader.displayImage(path, iv, options);
    }

    public void setItems(ArrayList<ChatMessage> items) {
        if (items != null) {
            // This is a shallow clone, so later changes to the caller's list do not reach the rows
            // until setItems runs again. A null argument keeps the previous items and skips the
            // refresh.
            this.items = (ArrayList<ChatMessage>) items.clone();
            notifyDataSetChanged();// 刷新ListView
        }
    }

    @Override
    public int getCount() {
        // Stays zero until setItems has received a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the message.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = items.get(position);
        // Stays null, and is returned as is, when the highlight type is neither "1" nor "2".
        View item = null;
        // A new row is inflated on every call, and convertView is not reused.
        if (!TextUtils.isEmpty(message.getHighlightType())
                && message.getHighlightType().equals("2")) {
            item = inflater.inflate(R.layout.chat_item1, null);
            ImageView iv = (ImageView) item.findViewById(R.id.chat_item_send_iv);
            TextView tv = (TextView) item.findViewById(R.id.chat_item_send_tv);
            loadImage(iv, message.getSourcePath());
            tv.setText(message.getReadFlag());
        }
        if (!TextUtils.isEmpty(message.getHighlightType())
                && message.getHighlightType().equals("1")) {
            item = inflater.inflate(R.layout.chat_item2, null);
            ImageView iv = (ImageView) item.findViewById(R.id.chat_item_resive_iv);
            TextView tv = (TextView) item.findViewById(R.id.chat_item_resive_tv);
            ProgressBar pb = (ProgressBar) item.findViewById(R.id.pb1);
            LinearLayout ll_iv1 = (LinearLayout) item.findViewById(R.id.iv1);
            LinearLayout ll_iv2 = (LinearLayout) item.findViewById(R.id.iv2);
            loadImage(iv, message.getSourcePath());
            tv.setText(message.getReadFlag());
            // "002" shows the progress bar, "003" shows iv1 and "004" shows iv2. Any other value,
            // null included, hides all three. On a match, only that one view is changed and the
            // others keep their layout visibility.
            if (message.getSendTime() != null && message.getSendTime().equals("002")) {
                pb.setVisibility(View.VISIBLE);
            } else if (message.getSendTime() != null && message.getSendTime().equals("003")) {
                ll_iv1.setVisibility(View.VISIBLE);
            } else if (message.getSendTime() != null && message.getSendTime().equals("004")) {
                ll_iv2.setVisibility(View.VISIBLE);
            } else {
                pb.setVisibility(View.GONE);
                ll_iv1.setVisibility(View.GONE);
                ll_iv2.setVisibility(View.GONE);
            }
        }
        return item;
    }
}
